package controller.model;

/**
 * Certificate answer. CertificateActivity only declares a field of this type and reads nothing
 * from it.
 */
public class CertificateModel {
}
