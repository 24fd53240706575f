/*
 * Supplies the texts of the job manager descriptor's validation errors; each method returns a
 * fixed message stating the allowed range or length. getInstance makes a new formatter on each
 * call, and the formatter holds no state.
 */
package com.bea.p13n.i18n;

/**
 * Exception texts of the job manager descriptor validation.
 */
public class JobManagerExceptionTextFormatter {

    public static JobManagerExceptionTextFormatter getInstance() {
        return new JobManagerExceptionTextFormatter();
    }

    public String invalidInterval() {
        return "Invalid interval: it must be at least 1.";
    }

    /**
     * The day range is 1 to 31 whatever the month.
     */
    public String invalidDay() {
        return "Invalid day: it must be a number from 1 to 31.";
    }

    public String invalidMonth() {
        return "Invalid month: it must be a number from 1 to 12.";
    }

    /**
     * Hours start at 0, unlike days and months, which start at 1.
     */
    public String invalidHour() {
        return "Invalid hour: it must be a number from 0 to 23.";
    }

    public String invalidMinute() {
        return "Invalid minute: it must be a number from 0 to 59.";
    }

    /**
     * Unlike the others, the year text sets no range.
     */
    public String invalidYear() {
        return "Invalid year: it must be a number.";
    }

    /**
     * The texts from here on share the 255-character limit, and the listener and parameter ones
     * also say the value is required.
     */
    public String invalidGroup() {
        return "Invalid group: it must be at most 255 characters.";
    }

    public String invalidDescription() {
        return "Invalid description: it must be at most 255 characters.";
    }

    public String invalidJobClass() {
        return "Invalid job class: it must be at most 255 characters.";
    }

    public String invalidJobName() {
        return "Invalid job name: it must be at most 255 characters.";
    }

    public String invalidNode() {
        return "Invalid node: it must be at most 255 characters.";
    }

    public String invalidListenerName() {
        return "Invalid listener name: it is required and must be at most 255 characters.";
    }

    public String invalidListenerClass() {
        return "Invalid listener class: it is required and must be at most 255 characters.";
    }

    public String invalidParamName() {
        return "Invalid parameter name: it is required and must be at most 255 characters.";
    }

    public String invalidParamValue() {
        return "Invalid parameter value: it is required and must be at most 255 characters.";
    }
}
