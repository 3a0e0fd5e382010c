/*
 * Creates a SignatureBuilder for a payment order and seeds it with five named values.
 * createSignature logs its arguments, builds the builder on a fresh DocumentBuilderFactory and
 * adds Amount, Currency, Operation, AuthorizationTimestamp and OrderUuid in that order.
 */
package o;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public final class SignatureFactory {
    public static SignatureBuilder createSignature(String amount, String currency, String operation, String authorizationTimestamp, String orderUuid) {
        LogHelper.debug("Commons", "Initiating signature builder with the following parameters: {", "amount: ", amount, "currency: ", currency, "operation: ", operation, "authorizationTimestamp: ", authorizationTimestamp, "orderUUID: ", orderUuid, "}");
        SignatureBuilder wrappedElement = new SignatureBuilder(createDocumentBuilderFactory());
        wrappedElement.addElement("Amount", amount);
        wrappedElement.addElement("Currency", currency);
        wrappedElement.addElement("Operation", operation);
        wrappedElement.addElement("AuthorizationTimestamp", authorizationTimestamp);
        wrappedElement.addElement("OrderUuid", orderUuid);
        return wrappedElement;
    }

    /**
     * A new factory is created on every call, so the secure-processing attempt repeats for each
     * signature.
     */
    private static DocumentBuilderFactory createDocumentBuilderFactory() {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            factory.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
        } catch (ParserConfigurationException e) {
            LogHelper.debug("Commons", "DocumentBuilderFactory does not support http://javax.xml.XMLConstants/feature/secure-processing feature. This is expected.");
        }
        return factory;
    }
}
