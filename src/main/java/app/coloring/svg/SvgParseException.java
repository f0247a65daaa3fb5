/*
 * SAXException subtype carrying a message, optionally with the exception that caused it.
 */
package app.coloring.svg;

import org.xml.sax.SAXException;

public class SvgParseException extends SAXException {

    public SvgParseException(String message) {
        super(message);
    }

    public SvgParseException(String message, Exception e) {
        super(message, e);
    }

}
