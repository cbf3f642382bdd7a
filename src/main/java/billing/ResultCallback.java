/*
 * Callback that receives one billing product as a result.
 */
package billing;

public interface ResultCallback {
	void onResult(BillingProduct product);
}
