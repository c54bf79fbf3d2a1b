package zuo.biao.library.base;

import java.io.Serializable;

/**
 * Base of the data models: an id and a validity check.
 */
public abstract class BaseModel implements Serializable {
	private static final long serialVersionUID = 1L;

	protected long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @return true when the model holds usable data
	 */
	public abstract boolean isCorrect();

	/**
	 * @return true for a non-null model whose data is usable
	 */
	public static boolean isCorrect(BaseModel model) {
		return model != null && model.isCorrect();
	}
}
