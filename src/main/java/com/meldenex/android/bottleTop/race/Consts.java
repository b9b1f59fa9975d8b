/*
 * Decodes the ints in the billing service's answers into enums through valueOf(int) overloads that
 * index values(), beside each enum's own valueOf(String).
 */
package com.meldenex.android.bottleTop.race;

/**
 * Codes of the Market's billing service. Each enum's order follows the number that the service
 * sends for it.
 */
public class Consts {

    /** The answer to a billing request. */
    public enum ResponseCode {
        RESULT_OK,
        RESULT_USER_CANCELED,
        RESULT_SERVICE_UNAVAILABLE,
        RESULT_BILLING_UNAVAILABLE,
        RESULT_ITEM_UNAVAILABLE,
        RESULT_DEVELOPER_ERROR,
        RESULT_ERROR;

        /** A number that the service does not define is taken as RESULT_ERROR. */
        public static ResponseCode valueOf(int index) {
            ResponseCode[] values = ResponseCode.values();
            // For example, -1 or 7 give RESULT_ERROR, and 2 gives RESULT_SERVICE_UNAVAILABLE.
            if (index < 0 || index >= values.length) {
                return RESULT_ERROR;
            }
            return values[index];
        }
    }

    /** The state of a purchased item. */
    public enum PurchaseState {
        PURCHASED,
        CANCELED,
        REFUNDED;

        public static PurchaseState valueOf(int index) {
            // There is no range check here, so an index outside 0..2 throws
            // ArrayIndexOutOfBoundsException.
            return PurchaseState.values()[index];
        }
    }
}
