/*
 * Stores the status code given at construction behind a final getter.
 */
package san.bc;

public abstract class BaseResult implements Result {
	protected int code;

	public BaseResult(int code)
	{
		this.code = code;
	}

	public final int getCode() {
		return code;
	}
}
