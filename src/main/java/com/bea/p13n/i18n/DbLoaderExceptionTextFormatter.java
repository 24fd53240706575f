package com.bea.p13n.i18n;

/**
 * Exception texts of the database loader.
 */
public class DbLoaderExceptionTextFormatter {

    /**
     * The file name goes into the text as given.
     */
    public String EOFinHeader(String filename) {
        return "Unexpected end of file in the header of " + filename + ".";
    }
}
