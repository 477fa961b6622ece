package controller.util;

/** Tells the issuing bank from the first six digits (the BIN) of a card number. */
public class BankInfo {
    private static final String[][] BINS = {
            {"中国工商银行", "622202", "622203", "622208", "621226", "621225", "621558", "620200", "622200"},
            {"中国农业银行", "622848", "622845", "622846", "622841", "622823", "622824", "622826", "622836", "622837"},
            {"中国银行", "621661", "621663", "621666", "621785", "621786", "621787", "621788", "621789", "621790", "601382", "456351", "622760"},
            {"中国建设银行", "621700", "622700", "436742", "436745", "622280", "621081", "621467", "622166"},
            {"交通银行", "622260", "622262", "601428", "405512", "622258", "622259"},
            {"招商银行", "622588", "622575", "621483", "621485", "621486", "622580", "622609", "410062", "439225"},
            {"中国邮政储蓄银行", "621799", "622188", "621098", "620062", "621095", "621285", "622150", "622151"},
    };

    /** The bank of the card whose digits start at offset, or "" when the BIN is not known. */
    public static String getNameOfBank(char[] cardNumber, int offset) {
        if (cardNumber.length - offset < 6) {
            return "";
        }
        String bin = new String(cardNumber, offset, 6);
        for (String[] bank : BINS) {
            for (int i = 1; i < bank.length; i++) {
                if (bank[i].equals(bin)) {
                    return bank[0];
                }
            }
        }
        return "";
    }
}
