/*
 * Turns one SkuDetails into purchase-flow parameters and, if the connected client's flags allow
 * it, requests a buy intent and opens it through ProxyBillingActivity. launchBillingFlow runs in
 * stages: builder checks on the SKU and product lists, a copy of the builder into flowParams with
 * the update parameters fixed at mode 0 and no token, capability checks against the client's
 * flags, and then the request itself. The request goes through billingClient.j, either as m_2 with
 * a bundle or as n_2 without one, and the method waits up to 5000 ms on the returned Future for
 * the response bundle. Every outcome ends in result, and failures are also handed to
 * billingClient.h.
 */
package billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.n_2;
import com.android.billingclient.api.r_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import immutablecollections.BillingLogger;
import immutablecollections.ImmutableList;
import immutablecollections.RegularImmutableList;

import org.json.JSONObject;

/**
 * The library lines of the shrinker-merged BillingPurchase.launchBillingFlow: Play Billing's inlined
 * BillingFlowParams.Builder.build() and BillingClientImpl.launchBillingFlow. Out of the build (README): kept here
 * unchanged; BillingPurchase now builds BillingFlowParams and calls the billing client's launchBillingFlow.
 */
final class BillingPurchaseForeign {
	// moved out of BillingPurchase.launchBillingFlow(activity)
	void launchBillingFlow(final Activity activity) {
					// Only f is assigned on this builder; e, b, c, d and g are read below as the
					// builder holds them after construction.
					com.android.billingclient.api.e paramsBuilder = new com.android.billingclient.api.e(0);
					// The list always holds exactly this one SkuDetails, so hasSkuDetails is true
					// and the multi-item checks below are skipped.
					final ArrayList list = new ArrayList<>();
					list.add(skuDetails);
					paramsBuilder.f = list;
					boolean hasSkuDetails = !list.isEmpty();
					// e is treated as the product-details list; next to the one SKU in f, any
					// non-empty e trips the not-both check below.
					List productDetailsParams = (List) paramsBuilder.e;
					boolean hasProductDetails = productDetailsParams != null && !productDetailsParams.isEmpty();
					// Taken together, the two checks require exactly one of the two lists to be
					// non-empty.
					if (!hasSkuDetails && !hasProductDetails) {
						throw new IllegalArgumentException("Details of the products must be provided.");
					}
					if (hasSkuDetails && hasProductDetails) {
						throw new IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.");
					}
					if (!hasSkuDetails) {
						androidx.activity.result.b_2.v(((List) paramsBuilder.e).get(0));
						if (((List) paramsBuilder.e).size() > 0) {
							androidx.activity.result.b_2.v(((List) paramsBuilder.e).get(0));
							throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
						}
						throw null;
					}
					// Null entries are rejected here, before the loops below call c() and read b
					// on every element.
					if (((ArrayList) paramsBuilder.f).contains(null)) {
						throw new IllegalArgumentException("SKU cannot be null.");
					}
					// All SKUs must share one type and one package name. A "play_pass_subs" item
					// on either side exempts that pair.
					if (((ArrayList) paramsBuilder.f).size() > 1) {
						// Every SKU, the first included, is compared with the first one's type and
						// then its packageName, so one pass per rule covers all pairs.
						SkuDetails first = (SkuDetails) ((ArrayList) paramsBuilder.f).get(0);
						String type = first.c();
						List typeCheckList = (ArrayList) paramsBuilder.f;
						int typeCheckCount = typeCheckList.size();
						for (int index = 0; index < typeCheckCount; index++) {
							SkuDetails other = (SkuDetails) typeCheckList.get(index);
							if (!type.equals("play_pass_subs") && !other.c().equals("play_pass_subs")
								&& !type.equals(other.c())) {
								throw new IllegalArgumentException("SKUs should have the same type.");
							}
						}
						// optString yields an empty string for a missing packageName, so SKUs that
						// all lack the key count as matching.
						String packageName = first.b.optString("packageName");
						List packageCheckList = (ArrayList) paramsBuilder.f;
						int packageCheckCount = packageCheckList.size();
						for (int index = 0; index < packageCheckCount; index++) {
							SkuDetails other = (SkuDetails) packageCheckList.get(index);
							// This loop reuses the type-based exemption, so a play_pass_subs item
							// may carry a different package name from the first SKU.
							if (!type.equals("play_pass_subs") && !other.c().equals("play_pass_subs")
								&& !packageName.equals(other.b.optString("packageName"))) {
								throw new IllegalArgumentException("All SKUs must have the same package name.");
							}
						}
					}
					// Everything the launch block needs is copied into flowParams, so that block
					// never reads the builder.
					com.android.billingclient.api.g_2 flowParams = new com.android.billingclient.api.g_2(0);
					boolean hasPackageName;
					// d is true when the first SKU's JSON has a non-empty packageName; a true d
					// counts as an extra param below, so such a SKU needs client flag j.
					if (hasSkuDetails && !((SkuDetails) ((ArrayList) paramsBuilder.f).get(0)).b.optString("packageName").isEmpty()) {
						hasPackageName = true;
					} else {
						if (hasProductDetails) {
							androidx.activity.result.b_2.v(((List) paramsBuilder.e).get(0));
							throw null;
						}
						hasPackageName = false;
					}
					flowParams.d = hasPackageName;
					flowParams.b = (String) paramsBuilder.b;
					flowParams.c = (String) paramsBuilder.c;
					final androidx.appcompat.widget.a_2 updateParamsBuilder = (androidx.appcompat.widget.a_2) paramsBuilder.g;
					// TextUtils.isEmpty(null) is true, so both flags come out false and the
					// not-both check below cannot fire.
					final boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
					final boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
					if (hasOldPurchase && hasExternalTransactionId) {
						throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
					}
					// With both flags false, this passes only when updateParamsBuilder.a is true;
					// otherwise the method throws before anything is launched.
					if (!updateParamsBuilder.a && !hasOldPurchase && !hasExternalTransactionId) {
						throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
					}
					// A null c keeps oldSkuPurchaseToken out of the bundle, and b of 0 never
					// counts as an extra param in the capability checks.
					com.android.billingclient.api.f_2 updateParams = new com.android.billingclient.api.f_2(0);
					updateParams.c = null;
					updateParams.b = 0;
					flowParams.f = updateParams;
					ArrayList skuDetailsList = (ArrayList) paramsBuilder.f;
					// A copy is taken, so later changes to the builder's list do not reach
					// flowParams.
					flowParams.h = skuDetailsList != null ? new ArrayList<>(skuDetailsList) : new ArrayList<>();
					// The builder's d becomes the boolean e, which counts as an extra param and
					// also adds isOfferPersonalizedByDeveloper to the bundle.
					flowParams.e = paramsBuilder.d;
					List productDetailsList = (List) paramsBuilder.e;
					ImmutableList copy;
					// A null product list becomes the shared empty list, so the isEmpty(),
					// iterator() and size() calls below need no null check.
					if (productDetailsList != null) {
						copy = ImmutableList.copyOf(productDetailsList);
					} else {
						copy = RegularImmutableList.EMPTY;
					}
					flowParams.g = copy;
					com.android.billingclient.api.f_2 result;
					// Every failure path sets result, passes it to billingClient.h and leaves this
					// block. Only a started flow reaches the final assignment.
					launch: {
						// b() is tested before anything else; when it is false the result is
						// r_2.l, the same value given for an unexpected exception during the wait.
						if (!billingClient.b()) {
							result = r_2.l;
							billingClient.h(result);
						} else {
							// skus is a second copy, taken from flowParams.h, and it is the list
							// that the count check and the bundle loop walk.
							ArrayList skus = new ArrayList<>();
							skus.addAll((ArrayList) flowParams.h);
							ImmutableList products = (ImmutableList) flowParams.g;
							Iterator iterator = skus.iterator();
							// b() and c() are called on details without a guard, so at least one
							// SKU must be present; the builder checks ensure this whenever no
							// product details are set.
							SkuDetails details = (SkuDetails) (iterator.hasNext() ? iterator.next() : null);
							Iterator productIterator = products.iterator();
							androidx.activity.result.b_2.v(productIterator.hasNext() ? productIterator.next() : null);
							String detailsSku = details.b();
							String skuType = details.c();
							// Capability checks run in this order: subscriptions, extra params,
							// multi-item, then product details. The first one that fails decides
							// the result.
							if (skuType.equals("subs") && !billingClient.h) {
								// Only a type of exactly "subs" needs flag h; play_pass_subs or
								// inapp items pass this test whatever h holds.
								BillingLogger.logWarning("BillingClient", "Current client doesn't support subscriptions.");
								result = r_2.n;
								billingClient.h(result);
							} else if ((flowParams.b != null || flowParams.c != null
								|| ((com.android.billingclient.api.f_2) flowParams.f).b != 0
								|| flowParams.d || flowParams.e) && !billingClient.j) {
								// Any of b, c, a nonzero update mode, d or e qualifies; for
								// example, a SKU whose JSON has a packageName sets d and lands
								// here whenever j is false.
								BillingLogger.logWarning("BillingClient", "Current client doesn't support extra params for buy intent.");
								result = r_2.h;
								billingClient.h(result);
							} else if (skus.size() > 1 && !billingClient.o) {
								// The count comes from the copied list; more than one SKU needs
								// flag o.
								BillingLogger.logWarning("BillingClient", "Current client doesn't support multi-item purchases.");
								result = r_2.p;
								billingClient.h(result);
							} else if (!products.isEmpty() && !billingClient.p) {
								// Any product-details entry needs flag p, which is checked only
								// after every SKU-side flag has passed.
								BillingLogger.logWarning("BillingClient",
									"Current client doesn't support purchases with ProductDetails.");
								result = r_2.r;
								billingClient.h(result);
							} else {
								Handler handler = billingClient.c;
								Future future;
								// Flag j selects the bundle-based request (m_2). Otherwise n_2 is
								// sent with no extras at all.
								if (billingClient.j) {
									boolean supportsV9 = billingClient.k;
									boolean pendingPurchasesEnabled = billingClient.q;
									boolean alternativeBillingEnabled = billingClient.r;
									Bundle bundle = new Bundle();
									bundle.putString("playBillingLibraryVersion", billingClient.b);
									// prorationMode is only sent when nonzero. updateParams.b was
									// set to 0 above, so it is omitted here.
									if (((com.android.billingclient.api.f_2) flowParams.f).b != 0) {
										bundle.putInt("prorationMode", ((com.android.billingclient.api.f_2) flowParams.f).b);
									}
									if (!TextUtils.isEmpty(flowParams.a())) {
										bundle.putString("accountId", flowParams.a());
									}
									if (!TextUtils.isEmpty(flowParams.c)) {
										bundle.putString("obfuscatedProfileId", flowParams.c);
									}
									if (flowParams.e) {
										bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
									}
									if (!TextUtils.isEmpty(null)) {
										bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[] { null })));
									}
									if (!TextUtils.isEmpty(((com.android.billingclient.api.f_2) flowParams.f).c)) {
										bundle.putString("oldSkuPurchaseToken", ((com.android.billingclient.api.f_2) flowParams.f).c);
									}
									if (!TextUtils.isEmpty(null)) {
										bundle.putString("oldSkuPurchaseId", null);
									}
									if (!TextUtils.isEmpty(null)) {
										bundle.putString("originalExternalTransactionId", null);
									}
									if (!TextUtils.isEmpty(null)) {
										bundle.putString("paymentsPurchaseParams", null);
									}
									// The pending-purchases flag needs both k and q to be set.
									if (supportsV9 && pendingPurchasesEnabled) {
										bundle.putBoolean("enablePendingPurchases", true);
									}
									if (alternativeBillingEnabled) {
										bundle.putBoolean("enableAlternativeBilling", true);
									}
									// The per-SKU lists are built here; the other branch serves
									// requests that carry only product details.
									if (!skus.isEmpty()) {
										final ArrayList<String> skuDetailsTokens = new ArrayList<String>();
										final ArrayList<String> offerIdTokens = new ArrayList<String>();
										final ArrayList<String> offerIds = new ArrayList<String>();
										final ArrayList<Integer> offerTypes = new ArrayList<Integer>();
										final ArrayList<String> serializedDocIds = new ArrayList<String>();
										boolean hasOfferIdTokens = false;
										boolean hasOfferIds = false;
										boolean hasOfferTypes = false;
										boolean hasSerializedDocIds = false;
										// Offer tokens, offer ids, offer types and doc ids each
										// get one entry per SKU, even when empty, so index i
										// matches SKU i. Each list is sent only if at least one
										// entry is non-empty or nonzero. skuDetailsTokens keeps
										// only non-empty tokens, so it is not index-aligned.
										for (SkuDetails skuItem : (ArrayList<SkuDetails>) skus) {
											JSONObject json = skuItem.b;
											// optString returns an empty string for a missing
											// skuDetailsToken, and such SKUs add nothing to
											// skuDetailsTokens.
											if (!json.optString("skuDetailsToken").isEmpty()) {
												skuDetailsTokens.add(json.optString("skuDetailsToken"));
											}
											String offerIdToken = json.optString("offerIdToken");
											// The camelCase key is tried first, then the
											// snake_case key.
											if (offerIdToken.isEmpty()) {
												offerIdToken = json.optString("offer_id_token");
											}
											final String offerId = json.optString("offer_id");
											// optInt gives 0 for a missing or non-numeric
											// offer_type, and 0 alone does not mark the type list
											// for sending.
											final int optInt = json.optInt("offer_type");
											final String serializedDocId = json.optString("serializedDocid");
											offerIdTokens.add(offerIdToken);
											hasOfferIdTokens |= !TextUtils.isEmpty(offerIdToken);
											offerIds.add(offerId);
											hasOfferIds |= !TextUtils.isEmpty(offerId);
											offerTypes.add(Integer.valueOf(optInt));
											hasOfferTypes |= optInt != 0;
											hasSerializedDocIds |= !TextUtils.isEmpty(serializedDocId);
											serializedDocIds.add(serializedDocId);
										}
										if (!skuDetailsTokens.isEmpty()) {
											bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
										}
										if (hasOfferIdTokens) {
											bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
										}
										if (hasOfferIds) {
											bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
										}
										if (hasOfferTypes) {
											bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
										}
										if (hasSerializedDocIds) {
											bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
										}
										// The first SKU travels as detailsSku, and only the rest
										// go in additionalSkus. For example, three SKUs give two
										// additional entries.
										if (skus.size() > 1) {
											final ArrayList<String> additionalSkus = new ArrayList<String>(skus.size() - 1);
											final ArrayList<String> additionalSkuTypes = new ArrayList<String>(skus.size() - 1);
											for (int k = 1; k < skus.size(); ++k) {
												additionalSkus.add(((SkuDetails) skus.get(k)).b());
												additionalSkuTypes.add(((SkuDetails) skus.get(k)).c());
											}
											bundle.putStringArrayList("additionalSkus", additionalSkus);
											bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
										}
									} else {
										final ArrayList<String> additionalSkus = new ArrayList<String>(products.size() - 1);
										final ArrayList<String> additionalSkuTypes = new ArrayList<String>(products.size() - 1);
										final ArrayList<String> skuDetailsTokens = new ArrayList<String>();
										final ArrayList<String> offerIdTokens = new ArrayList<String>();
										if (products.size() > 0) {
											androidx.activity.result.b_2.v(products.get(0));
											throw null;
										}
										bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
										if (!skuDetailsTokens.isEmpty()) {
											bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
										}
										if (!additionalSkus.isEmpty()) {
											bundle.putStringArrayList("additionalSkus", additionalSkus);
											bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
										}
									}
									// Offer tokens need flag m. Without it the request is
									// abandoned with r_2.q before anything is sent.
									if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
										result = r_2.q;
										billingClient.h(result);
										break launch;
									}
									// skuPackageName comes from the first SKU alone; the builder
									// check already forced the others to share it unless
									// play_pass_subs is involved.
									JSONObject detailsJson = details.b;
									boolean sendsSkuPackageName;
									// Whether a package name is sent feeds into the apiVersion
									// choice below.
									if (!TextUtils.isEmpty(detailsJson.optString("packageName"))) {
										bundle.putString("skuPackageName", detailsJson.optString("packageName"));
										sendsSkuPackageName = true;
									} else {
										sendsSkuPackageName = false;
									}
									if (!TextUtils.isEmpty(null)) {
										bundle.putString("accountName", null);
									}
									// The proxy package is read from the launching activity's
									// intent. If its version cannot be looked up, "package not
									// found" is recorded and the launch continues.
									final Intent intent = activity.getIntent();
									if (intent == null) {
										BillingLogger.logWarning("BillingClient", "Activity's intent is null.");
									} else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
										final String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
										bundle.putString("proxyPackage", stringExtra);
										try {
											bundle.putString("proxyPackageVersion",
												billingClient.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
										} catch (PackageManager.NameNotFoundException ex) {
											bundle.putString("proxyPackageVersion", "package not found");
										}
									}
									// Choice order: 17 when p is set and products exist, else 15
									// when n is set and a package name was sent, else 9 when k is
									// set, else 6. For example, p false, n true and a packageName
									// present gives 15.
									final int apiVersion = billingClient.p && !products.isEmpty() ? 17
										: billingClient.n && sendsSkuPackageName ? 15 : billingClient.k ? 9 : 6;
									// The same 5000 ms bound is passed here and used by future.get
									// below.
									future = billingClient.j(new m_2(billingClient, apiVersion, detailsSku, skuType, flowParams, bundle),
										5000L, null, handler);
								} else {
									future = billingClient.j(new n_2(billingClient, detailsSku, skuType, 0), 5000L, null, handler);
								}
								try {
									// get waits at most 5000 ms; a timeout or cancellation goes to
									// the first catch, and anything else, including an
									// ExecutionException from the task or an interrupt, goes to
									// the second.
									Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
									final int responseCode = BillingLogger.getResponseCode(response, "BillingClient");
									final String debugMessage = BillingLogger.getDebugMessage(response, "BillingClient");
									// A nonzero response code becomes the result, carrying the
									// bundle's debug message.
									if (responseCode != 0) {
										BillingLogger.logWarning("BillingClient", "Unable to buy item, Error response code: " + responseCode);
										// The error result carries the service's own code and
										// debug message instead of a fixed r_2 value; for example,
										// a response code of 7 gives a result whose b is 7.
										com.android.billingclient.api.f_2 errorBuilder = com.android.billingclient.api.f_2.b();
										errorBuilder.b = responseCode;
										errorBuilder.c = debugMessage;
										result = errorBuilder.a();
										billingClient.h(result);
										break launch;
									}
									// The returned PendingIntent is handed to ProxyBillingActivity
									// rather than started directly from this activity.
									Intent proxyIntent = new Intent(activity, ProxyBillingActivity.class);
									// The PendingIntent is forwarded under the same BUY_INTENT key
									// it arrived with.
									proxyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
									activity.startActivity(proxyIntent);
								} catch (TimeoutException | CancellationException ex) {
									// Timeout and cancellation map to r_2.m, kept apart from
									// r_2.l, which other exceptions and a failed b() share.
									BillingLogger.logException("BillingClient", "Time out while launching billing flow. Try to reconnect", ex);
									result = r_2.m;
									billingClient.h(result);
									break launch;
								} catch (Exception ex) {
									BillingLogger.logException("BillingClient", "Exception while launching billing flow. Try to reconnect", ex);
									result = r_2.l;
									billingClient.h(result);
									break launch;
								}
								result = r_2.k;
							}
						}
					}
	}
}
