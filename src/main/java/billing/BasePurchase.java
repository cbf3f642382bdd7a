/*
 * Base for purchasable items: each holds an owned flag starting false, which subclasses set from
 * billing data and purchase starts.
 */
package billing;

import holder.MenuHolder;

public abstract class BasePurchase {
	public final MenuHolder ownedState;

	@Override
	public abstract int hashCode();

	public abstract void updateOwned(final BillingData billingData);

	public abstract boolean startPurchase(final BillingData billingData);

	public BasePurchase() {
		ownedState = new MenuHolder(Boolean.FALSE);
	}
}
