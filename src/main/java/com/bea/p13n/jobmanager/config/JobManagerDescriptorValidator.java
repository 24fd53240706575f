/*
 * Static checks for job manager configuration values. Each returns normally on a good value and
 * otherwise throws IllegalArgumentException with a localized message from
 * JobManagerExceptionTextFormatter. The calendar checks parse strings and let null through. The
 * group, description, job class, name and node checks cap length at 255 and also let null through.
 * The listener and parameter checks make the value required. JobParamBeanImpl trims values before
 * passing them in.
 */
package com.bea.p13n.jobmanager.config;

import com.bea.p13n.i18n.JobManagerExceptionTextFormatter;

/**
 * Validation class for job manager descriptor bean properties. Called by the descriptor bean implementations
 * to validate properties, such as calendar dates, job params, timer properties, etc.
 *
 */
public class JobManagerDescriptorValidator {

    /**
     * Rejects zero and negative values, so 1 passes and 0 throws; the interval check below uses
     * the same rule and message.
     */
    public static void validateTimerInterval(int time) {
         if (time <= 0) {
            throw new IllegalArgumentException(JobManagerExceptionTextFormatter.getInstance().invalidInterval());
        }
    }

    public static void validateIntervalInterval(int time) {
         if (time <= 0) {
            throw new IllegalArgumentException(JobManagerExceptionTextFormatter.getInstance().invalidInterval());
        }
    }

    /**
     * A null day passes unchecked. "31" passes and "0" and "32" throw. Text such as "x" or " 5"
     * makes parseInt throw NumberFormatException, which is turned into the same day message. The
     * range check's own exception is not caught, since the catch takes only NumberFormatException.
     */
    public static void validateCalendarDay(String timeStr) {
        try {
            if (timeStr != null) {
                int time = Integer.parseInt(timeStr);
                if (time < 1 || time > 31) {
                    throw new IllegalArgumentException(JobManagerExceptionTextFormatter.getInstance().invalidDay());
                }
            }
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(JobManagerExceptionTextFormatter.getInstance().invalidDay());
        }
    }

    /**
     * Same pattern as the day check with the range 1 to 12, so "12" passes and "13" throws.
     */
    public static void validateCalendarMonth(String timeStr) {
        try {
            if (timeStr != null) {
                int time = Integer.parseInt(timeStr);
                if (time < 1 || time > 12) {
                    throw new IllegalArgumentException(JobManagerExceptionTextFormatter.getInstance().invalidMonth());
                }
            }
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(JobManagerExceptionTextFormatter.getInstance().invalidMonth());
        }
    }

    /**
     * Hours are zero-based, 0 to 23, unlike day and month; "24" throws.
     */
    public static void validateCalendarHour(String timeStr) {
        try {
            if (timeStr != null) {
                int time = Integer.parseInt(timeStr);

                if (time < 0 || time > 23) {
                    throw new IllegalArgumentException(JobManagerExceptionTextFormatter.getInstance().invalidHour());
                }
            }
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(JobManagerExceptionTextFormatter.getInstance().invalidHour());
        }
    }

    public static void validateCalendarMinute(String timeStr) {
        try {
            if (timeStr != null) {
                int time = Integer.parseInt(timeStr);

                if (time < 0 || time > 59) {
                    throw new IllegalArgumentException(JobManagerExceptionTextFormatter.getInstance().invalidMinute());
                }
            }
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(JobManagerExceptionTextFormatter.getInstance().invalidMinute());
        }
    }

     /**
      * Only checks that a non-null year parses as an int, so any such value passes, including
      * negative ones.
      */
     public static void validateCalendarYear(String timeStr) {
        try {
            if (timeStr != null) {
                Integer.parseInt(timeStr);
            }
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(JobManagerExceptionTextFormatter.getInstance().invalidYear());
        }
    }

    /**
     * Null and empty values pass; only a length over 255 characters throws, so 255 passes and 256
     * fails. The next four checks apply the same rule.
     */
    public static void validateGroup(String groupName) {
        if (groupName != null && groupName.length() > 255) {
            throw new IllegalArgumentException(JobManagerExceptionTextFormatter.getInstance().invalidGroup());
        }
    }

    public static void validateDescription(String description) {
        if (description != null && description.length() > 255) {
            throw new IllegalArgumentException(JobManagerExceptionTextFormatter.getInstance().invalidDescription());
        }
    }

    public static void validateJobClass(String jobClass) {
        if (jobClass != null && jobClass.length() > 255) {
            throw new IllegalArgumentException(JobManagerExceptionTextFormatter.getInstance().invalidJobClass());
        }
    }

    public static void validateName(String name) {
        if (name != null && name.length() > 255) {
            throw new IllegalArgumentException(JobManagerExceptionTextFormatter.getInstance().invalidJobName());
        }
    }

    public static void validateNode(String node) {
        if (node != null && node.length() > 255) {
            throw new IllegalArgumentException(JobManagerExceptionTextFormatter.getInstance().invalidNode());
        }
    }

    /**
     * Unlike the checks above, the listener name is required: null, whitespace-only or over-255
     * values all throw. The length is counted before trimming.
     */
    public static void validateListenerName(String name) {
        if(name == null || name.length() > 255 || (name.trim().length() == 0)) {
            throw new IllegalArgumentException(JobManagerExceptionTextFormatter.getInstance().invalidListenerName());
        }
    }

    public static void validateListerClassName(String clazz) {
        if(clazz == null || clazz.length() > 255 || (clazz.trim().length() == 0)) {
            throw new IllegalArgumentException(JobManagerExceptionTextFormatter.getInstance().invalidListenerClass());
        }
    }

    /**
     * Same rule as the listener name, with the parameter-name message.
     */
    public static void validateParamName(String name) {
        if(name == null || name.length() > 255 || (name.trim().length() == 0)){
            throw new IllegalArgumentException(JobManagerExceptionTextFormatter.getInstance().invalidParamName());
        }
    }

    /**
     * A parameter value must be non-null and at most 255 characters, but unlike the name it may be
     * empty or blank.
     */
    public static void validateParamValue(String value) {
        if(value == null || value.length() > 255){
            throw new IllegalArgumentException(JobManagerExceptionTextFormatter.getInstance().invalidParamValue());
        }
    }
}
