package core.app.shop.pricing;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PriceFormatter {
    /**
     * The currency code, a space and the amount with two decimals, e.g. "INR 1299.00".
     */
    public static String format(BigDecimal price, String currencyCode) {
        return currencyCode + " " + price.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
