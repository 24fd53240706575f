/*
 * Reads the command line and opens the descriptor browser on the Swing event thread.
 */
package com.bea.p13n.descriptor.ddbrowser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Starts the descriptor browser: DDBrowser application [-plan plan] [library ...]
 */
public class DDBrowser {
    public static void main(String[] args) {
        if (args.length == 0) {
            System.err.println("Usage: DDBrowser application [-plan plan] [library ...]");
            System.exit(1);
        }
        File plan = null;
        final List<File> libraries = new ArrayList<File>();
        // Arguments after the application are libraries, except "-plan" with a value after it. A
        // trailing "-plan" with no value counts as a library, e.g. "app -plan" gives the library
        // "-plan".
        for (int i = 1; i < args.length; i++) {
            if (args[i].equals("-plan") && i + 1 < args.length) {
                plan = new File(args[++i]);
            }
            else {
                libraries.add(new File(args[i]));
            }
        }
        final File application = new File(args[0]);
        // Copied to a final local so the anonymous Runnable can capture it.
        final File thePlan = plan;
        // The browser's dialog and frame are made on the event thread
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                DDBrowserFrame.startBrowserAsync(application, thePlan, libraries);
            }
        });
    }
}
