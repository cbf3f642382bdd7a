package billing.model;

/**
 * Payment state of a pack. Pack keeps it in its paidState holder.
 */
public enum PurchaseType {
   FREE,
   AD,
   PAID,
   BOUGHT
}
