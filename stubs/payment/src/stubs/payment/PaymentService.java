// Stand-in for the payment service (WeChat Pay / Alipay): a billing service, which is not rebuilt
// here. It charges nothing and answers unpaid. Only a test's own call to setPaid makes it answer
// paid; nothing in the app, the start, the stand-in server or a setting calls it.
package stubs.payment;

public final class PaymentService {
    private static volatile boolean paid;

    private PaymentService() {
    }

    /** Asks the service to charge amount for subject in the chosen way; true when it was paid. */
    public static boolean pay(String way, String amount, String subject) {
        return paid;
    }

    /** For tests only: whether the following payments go through. */
    public static void setPaid(boolean value) {
        paid = value;
    }
}
