/*
 * Checks ProductData's repayment and rate-display arithmetic on products that have only a loan
 * type and a rate. computerPayAmount returns three strings: two amounts and the interest. Loan
 * type 0 adds the interest to the first amount; loan type 1 takes it off the second. Any
 * unparseable input gives three zeros.
 */
package com.js.uangcash.entity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductDataTest {

    private static ProductData product(int loanType, String rate) {
        ProductData product = new ProductData();
        product.loan_type = loanType;
        product.loan_rate = rate;
        return product;
    }

    @Test
    public void payAmountsAddOrDeductTheInterestByLoanType() {
        // interest = amount * rate * days / 10000, cut to an integer
        assertArrayEquals(new String[]{"1003500", "1000000", "3500"},
                product(0, "5").computerPayAmount("1000000", "7"));
        // 1000000 x 6 x 7 / 10000 = 4200 is taken off the second figure for loan type 1, giving
        // 995800. The first case's 3500 is added to the first figure instead.
        assertArrayEquals(new String[]{"1000000", "995800", "4200"},
                product(1, "6").computerPayAmount("1000000", "7"));
        // 500 x 0.5 x 3 / 10000 = 0.075, which cuts to an interest of 0.
        assertArrayEquals(new String[]{"500", "499", "0"},
                product(1, "0.5").computerPayAmount("500", "3"));
    }

    @Test
    public void payAmountsStayZeroOnUnparseableInput() {
        String[] zeros = {"0", "0", "0"};
        // A word as rate, a comma in the amount, a null rate or null days each give zeros rather
        // than an exception.
        assertArrayEquals(zeros, product(0, "five").computerPayAmount("1000000", "7"));
        assertArrayEquals(zeros, product(0, "5").computerPayAmount("1,000", "7"));
        assertArrayEquals(zeros, product(1, null).computerPayAmount("1000000", "7"));
        assertArrayEquals(zeros, product(1, "5").computerPayAmount("1000000", null));
    }

    @Test
    public void rateDisplayIsAPercentCutToTwoDecimals() {
        // The rate is divided by 100, so 5 gives 0.05. 12.99 gives 0.1299, cut rather than rounded
        // to 0.12. Text that is not a number comes back unchanged, and null stays null.
        assertEquals("0.05", product(0, "5").get_loan_rate_display());
        assertEquals("0.12", product(0, "12.99").get_loan_rate_display());
        assertEquals("n/a", product(0, "n/a").get_loan_rate_display());
        assertNull(product(0, null).get_loan_rate_display());
    }
}
