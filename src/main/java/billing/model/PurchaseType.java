package billing.model;

/**
 * Payment state of a pack. Pack2 keeps it in its paidState holder.
 */
public enum PurchaseType {
   FREE,
   AD,
   PAID,
   BOUGHT
}
