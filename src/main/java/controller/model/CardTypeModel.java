package controller.model;

/**
 * Bank card type answer. AddBankCardActivity only declares a field of this type and reads
 * nothing from it.
 */
public class CardTypeModel {
}
