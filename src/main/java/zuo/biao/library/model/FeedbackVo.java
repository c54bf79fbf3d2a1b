/*
 * Carries one feedback message to be sent: the user's id, email, text, attachment path and app
 * name, each set and read through plain accessors.
 */
package zuo.biao.library.model;

import zuo.biao.library.base.BaseModel;

/**
 * Feedback sent by a user: the text, a contact email and the path of the uploaded log archive.
 */
public class FeedbackVo extends BaseModel {
	private static final long serialVersionUID = 1L;

	private long userId;
	private String email;
	private String content;
	private String feedbackAttachUrl;
	private String appName;

	@Override
	public boolean isCorrect() {
		// Only the text is checked: a null content makes BaseModel.isCorrect(model) reject the
		// model, while an empty string or a missing email still passes.
		return content != null;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getFeedbackAttachUrl() {
		return feedbackAttachUrl;
	}

	public void setFeedbackAttachUrl(String feedbackAttachUrl) {
		this.feedbackAttachUrl = feedbackAttachUrl;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}
}
