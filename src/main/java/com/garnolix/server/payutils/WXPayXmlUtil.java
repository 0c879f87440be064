/*
 * Builds a DocumentBuilder for payment-notice XML that rejects any DOCTYPE and resolves no
 * external entities, XIncludes or entity references. Each call makes a new factory and builder, so
 * no parser is shared between callers.
 */
package com.garnolix.server.payutils;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * A DocumentBuilder for the XML of payment notices, with DTDs and external entities turned off.
 */
public final class WXPayXmlUtil {

    public static DocumentBuilder newDocumentBuilder() throws ParserConfigurationException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // With this feature on, a document that has any DOCTYPE fails to parse rather than being
        // read without it.
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
        factory.setXIncludeAware(false);
        factory.setExpandEntityReferences(false);
        return factory.newDocumentBuilder();
    }
}
