/*
 * Collects user feedback: an email address, a free-text description and up to three preview images
 * chosen from storage. Sending requires a valid email and either some description text or a
 * selected image. The email is saved under the "feedback" preferences and a confirmation dialog is
 * shown. On confirmation a progress dialog appears and a background thread hands email,
 * description, images and context to LogUploader. A main-thread task posted 2 seconds later clears
 * the form and closes the screen. onResume refills the email from the saved preference or, failing
 * that, from the current user.
 */
package com.teltenex.camera.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.andreabaccega.widget.FormEditText;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.classichu.lineseditview.LinesEditView;
import com.teltenex.trailcam.mobile.R;

import java.util.ArrayList;

import app.city.AppDataManager;

import dialog.DialogCallbacks;

import feedback.upload.LogUploader;

import ui.FeedbackPermissionCallback;
import ui.task.ShowProgressDialogTask;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.PermissionUtils;
import zuo.biao.library.util.ZLog;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the Uris from the last picker result, possibly more than three. The whole list is what
     * gets uploaded. An empty list counts as no attachment when deciding whether there is anything
     * to send.
     */
    public ArrayList selectedImages;
    /**
     * The three preview views in display order. Index i shows selectedImages entry i.
     */
    public ArrayList imageViews;
    public LinearLayout addImagesLayout;
    public RelativeLayout imagesLayout;
    public Button clearPicsButton;
    public LinesEditView descriptionEditText;
    public FormEditText emailEditText;
    public ImageView firstImageView;
    public ImageView secondImageView;
    public ImageView thirdImageView;
    /**
     * Each preview is a square one third of the app screen width, computed once when the activity
     * object is built.
     */
    public int imageSize = ScreenUtils.getAppScreenWidth() / 3;

    /**
     * Checked before the image picker opens. FeedbackPermissionCallback handles the outcome.
     */
    public final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE};

    public FeedbackActivity() {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled. A cancelled pick leaves the previous
        // selection and previews as they were.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            this.selectedImages = data.getParcelableArrayListExtra("extra_result_selection");
            // Caps the number of previews at the three available views. For example, 5 picked
            // images show the first 3, while 2 picked images show 2. selectedImages still keeps
            // all of them.
            int maxSize = 3;
            if (this.selectedImages.size() <= 3) {
                maxSize = this.selectedImages.size();
            }

            int dimen = maxSize > 0 ? ScreenUtils.getAppScreenWidth() / maxSize : 0;

            int i;
            // Fills and shows one preview per shown image and resizes it to the imageSize square.
            for (i = 0; i < maxSize; ++i) {
                ((ImageView) this.imageViews.get(i)).setImageURI((Uri) this.selectedImages.get(i));
                ((ImageView) this.imageViews.get(i)).setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lp = ((ImageView) this.imageViews.get(i)).getLayoutParams();
                lp.width = this.imageSize;
                lp.height = this.imageSize;
                ((ImageView) this.imageViews.get(i)).setLayoutParams(lp);
            }
            // Continues from where the first loop stopped and blanks and hides the unused views.
            // With 2 images, only the third view is cleared.
            for (; i < this.imageViews.size(); ++i) {
                ((ImageView) this.imageViews.get(i)).setImageDrawable(null);
                ((ImageView) this.imageViews.get(i)).setVisibility(View.GONE);
            }

            // Switches from the add prompt to the previews only when something is shown. An empty
            // selection leaves both layouts in their prior state.
            if (maxSize > 0) {
                this.imagesLayout.setVisibility(View.VISIBLE);
                this.addImagesLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.feedback);
        this.imagesLayout = (RelativeLayout) this.findViewById(R.id.ll_images);
        this.addImagesLayout = (LinearLayout) this.findViewById(R.id.ll_addimages);
        ZLog.d("onCreate");
        this.selectedImages = new ArrayList();
        this.imageViews = new ArrayList();
        this.firstImageView = (ImageView) this.findViewById(R.id.iv1);
        this.secondImageView = (ImageView) this.findViewById(R.id.iv2);
        this.thirdImageView = (ImageView) this.findViewById(R.id.iv3);
        this.imageViews.add(this.firstImageView);
        this.imageViews.add(this.secondImageView);
        this.imageViews.add(this.thirdImageView);
        this.clearPicsButton = (Button) this.findViewById(R.id.btn_clear_pics_selected);
        this.descriptionEditText = (LinesEditView) this.findViewById(R.id.text);
        this.emailEditText = (FormEditText) this.findViewById(R.id.et_email);
        this.emailEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // strip spaces without re-triggering this watcher
                FeedbackActivity.this.emailEditText.removeTextChangedListener(this);
                FeedbackActivity.this.emailEditText.setText(charSequence.toString().replace(" ", ""));
                // setText puts the caret at the start, so it is moved to the end. For example,
                // typing "a b" becomes "ab" with the cursor after "b".
                FeedbackActivity.this.emailEditText.setSelection(FeedbackActivity.this.emailEditText.getText().length());
                FeedbackActivity.this.emailEditText.addTextChangedListener(this);
            }

            public void afterTextChanged(Editable editable) {
            }
        });
        ((Button) this.findViewById(R.id.sendfeedback)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The text is trimmed before validation, so leading or trailing whitespace does
                // not by itself make the address fail.
                FeedbackActivity.this.emailEditText.setText(FeedbackActivity.this.emailEditText.getText().toString().trim());
                if (!FeedbackActivity.this.emailEditText.testValidity()) {
                    ToastUtils.showLong(R.string.correctemail);
                } else {
                    AppDataManager appDataManager = AppDataManager.getInstance();
                    String email = FeedbackActivity.this.emailEditText.getText().toString();
                    if (email == null) {
                        appDataManager.context.getSharedPreferences("feedback", Context.MODE_PRIVATE).edit().remove("email");
                    } else {
                        SharedPreferences.Editor editor = appDataManager.context.getSharedPreferences("feedback", Context.MODE_PRIVATE).edit();
                        // Stored with a synchronous commit, so the saved address is in place when
                        // onResume next reads it back.
                        editor.remove("email").putString("email", email);
                        editor.commit();
                    }

                    // A send needs either description text or at least one image. An email alone
                    // triggers the fill-in toast instead.
                    if (FeedbackActivity.this.descriptionEditText.getContentText().length() > 0 || !FeedbackActivity.this.selectedImages.isEmpty()) {
                        DialogCallbacks.DialogButtonListener buttonListener = new DialogCallbacks.DialogButtonListener() {
                            @Override
                            public void onDialogButtonClick(int requestCode, boolean isPositive) {
                                if (isPositive) {
                                    // The progress dialog is queued on the UI thread before the
                                    // worker starts. The delayed task later dismisses it.
                                    FeedbackActivity.this.runUiThread(new ShowProgressDialogTask(FeedbackActivity.this,
                                            FeedbackActivity.this.getString(R.string.sending)));
                                    (new Thread(new Runnable() {

                                        public void run() {
                                            try {
                                                // The values are read before the delayed reset is
                                                // scheduled, because that reset empties the
                                                // description field.
                                                String description = FeedbackActivity.this.descriptionEditText.getContentText();
                                                String email = FeedbackActivity.this.emailEditText.getText().toString();
                                                // Queued before the upload starts, so the form
                                                // resets and the activity finishes 2 seconds later
                                                // whether the upload is still running, has finished
                                                // or has thrown.
                                                ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                                                    public void run() {
                                                        FeedbackActivity.this.descriptionEditText.setContentText("");
                                                        FeedbackActivity.this.imagesLayout.setVisibility(View.GONE);
                                                        FeedbackActivity.this.addImagesLayout.setVisibility(View.VISIBLE);
                                                        FeedbackActivity.this.dismissProgressDialog();
                                                        FeedbackActivity.this.finish();
                                                    }
                                                }, 2000L);
                                                // A failure here is only logged by the catch below.
                                                // The user still sees the screen close through the
                                                // task already posted.
                                                LogUploader.uploadLog(email, description, selectedImages, context);
                                            } catch (Exception e) {
                                                ZLog.e("TSS", "upload log error:" + e.getMessage());
                                            }

                                        }
                                    })).start();
                                } else {
                                    ZLog.e("TSS", "upload log cancel");
                                }

                            }
                        };
                        (new DialogCallbacks(FeedbackActivity.this.context, FeedbackActivity.this.getString(R.string.sendfeeddialogtitle),
                                FeedbackActivity.this.getString(R.string.logcollectissue), true, 10,
                                buttonListener)).show();
                    } else {
                        ToastUtils.showLong(R.string.fillindesc);
                    }
                }
            }
        });
        this.addImagesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission request and its result go to FeedbackPermissionCallback, which
                // gets this activity to act on them.
                PermissionUtils.checkMorePermissions(v.getContext(), FeedbackActivity.this.permissions, new FeedbackPermissionCallback(FeedbackActivity.this));
            }
        });
        this.clearPicsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ZLog.d("btn_clear_pics_selected onClick");
                // Empties the selection so a later send treats it as having no images, then hides
                // all previews and restores the add prompt.
                FeedbackActivity.this.selectedImages.clear();
                FeedbackActivity.this.firstImageView.setImageDrawable(null);
                FeedbackActivity.this.secondImageView.setImageDrawable(null);
                FeedbackActivity.this.thirdImageView.setImageDrawable(null);
                FeedbackActivity.this.firstImageView.setVisibility(View.GONE);
                FeedbackActivity.this.secondImageView.setVisibility(View.GONE);
                FeedbackActivity.this.thirdImageView.setVisibility(View.GONE);
                FeedbackActivity.this.imagesLayout.setVisibility(View.GONE);
                FeedbackActivity.this.addImagesLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Runs on every resume, so any unsaved typing in the email field is replaced by the saved
        // address. Only when the saved value is null or blank does the current user's email fill
        // the field, and only if that email is not null.
        String savedEmail = AppDataManager.getInstance().context.getSharedPreferences("feedback", Context.MODE_PRIVATE).getString("email", null);
        if (StringUtils.isTrimEmpty(savedEmail)) {
            if (AppDataManager.getInstance().getCurrentUser().getEmail() != null) {
                this.emailEditText.setText(AppDataManager.getInstance().getCurrentUser().getEmail());
            }
        } else {
            this.emailEditText.setText(savedEmail);
        }
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Left empty. Every control on this screen has its own anonymous listener, so this
     * activity-level handler has nothing to route.
     */
    @Override
    public void onClick(View view) {
    }
}
