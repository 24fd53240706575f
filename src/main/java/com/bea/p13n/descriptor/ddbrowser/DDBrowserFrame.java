/*
 * Shows a Swing window for browsing an application's deployment descriptors. On the left is a tree
 * built from a RootModule. On the right are tabs with the merged XML, the application's own XML
 * and each library's XML for the selected descriptor. startBrowser loads everything on the calling
 * thread and then shows the frame. startBrowserAsync shows a non-modal progress dialog, loads on a
 * separate thread, and then, on the event thread, either replaces the dialog with the frame or
 * shows the failure's stack trace. The dialog's volatile cancel flag is shared between the event
 * thread, which sets it, and the loader thread, which checks it before showing any result.
 */
package com.bea.p13n.descriptor.ddbrowser;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.enterprise.deploy.spi.exceptions.ConfigurationException;
import javax.enterprise.deploy.spi.exceptions.DeploymentManagerCreationException;
import javax.enterprise.deploy.spi.exceptions.InvalidModuleException;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import weblogic.application.library.IllegalSpecVersionTypeException;
import weblogic.application.library.LibraryDefinition;
import weblogic.application.utils.LibraryUtils;

/**
 * A frame that has a JTree of the DD hierachy and tabs for comparing the source
 * xml view of webapps, libraries, and the merged view that reflects how the
 * application module will "see" its deployment descriptors.
 */
@SuppressWarnings("serial")
public class DDBrowserFrame extends JFrame implements TreeSelectionListener {
    /**
     * Built in the constructor from a RootModuleNode, and its selection drives the tabs.
     */
    JTree tree;
    /**
     * Cleared and refilled each time a descriptor node is selected.
     */
    JTabbedPane xmlPane = new JTabbedPane();
    /**
     * Last descriptor node selected in the tree. Only the title and the tabs are built from it.
     */
    private DescriptorNode selectedNode;

    /** Blocking call to create a new DDBrowser and show it immediately. */
    public static void startBrowser(File application, File plan, List<File> libraries)
        throws IOException, InvalidModuleException, ConfigurationException, 
        DeploymentManagerCreationException, IllegalSpecVersionTypeException {
        // Building the RootModule reads the application, plan, libraries and all modules before
        // any window appears.
        RootModule rm = new RootModule(application, plan, libraries);
        DDBrowserFrame f = new DDBrowserFrame(rm);
        f.pack();
        f.setLocationRelativeTo(null);
        f.setVisible(true);
    }

    public static Thread startBrowserAsync(
        final File application, final File plan, final List<File> libraries
    ) {
        // The progress dialog is shared by the closer, the loader thread and the error dialog,
        // which uses it as its parent.
        final ProgressDialog pd = new ProgressDialog();
        // Hides the dialog if it is showing and then disposes it. It can run up to three times,
        // from the success path, the error path and the finally block, each on the event thread.
        final Runnable closer = new Runnable() {
            public void run() {
                if (pd.isVisible()) {
                    pd.setVisible(false);
                }
                pd.dispose();
            }
        };

        Runnable loader = new Runnable() {
            public void run() {
                try {
                    final RootModule rm =
                        new RootModule(application, plan, libraries);
                    
                    // If the user cancelled while loading, the result is dropped and no frame is
                    // shown.
                    if (!pd.isCanceled()) {
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                // The progress dialog is closed before the browser frame is
                                // created and shown.
                                closer.run();
                                DDBrowserFrame f = new DDBrowserFrame(rm);
                                f.pack();
                                f.setLocationRelativeTo(null);
                                f.setVisible(true);
                            }
                        });
                    }
                }
                catch (Exception ex) {
                    // The trace always goes to standard error, even when cancelled.
                    ex.printStackTrace();
                    if (!pd.isCanceled()) {
                        // Using StringBuilder makes this final
                        final StringBuilder stack = new StringBuilder();
                        // The stack trace is rendered to text here on the loader thread, so the
                        // event-thread task only has to display it.
                        StringWriter out = new StringWriter();
                        ex.printStackTrace(new PrintWriter(out));
                        stack.append(out.toString());
                        try {
                            // The message dialog is modal, so invokeAndWait keeps the loader
                            // thread waiting until the user dismisses the error.
                            SwingUtilities.invokeAndWait(new Runnable() {
                                public void run() {
                                    JTextArea area = new JTextArea(5, 60);
                                    area.setText(stack.toString());
                                    area.setEditable(false);
                                    area.setCaretPosition(0);
                                    JOptionPane.showMessageDialog(
                                        pd, new Object[] {
                                            "Unable to load descriptors:",
                                            new JScrollPane(area)
                                        }, "Error", JOptionPane.ERROR_MESSAGE
                                    );
                                    // Closes the progress dialog once the error has been
                                    // acknowledged.
                                    closer.run();
                                }
                            });
                        }
                        catch (InvocationTargetException ignore) {
                            // Exception cought in run, so just ignore
                        }
                        catch (InterruptedException ignore) {
                            // Interrupted while showing the error, so ignore
                        }
                    }
                }
                finally {
                    // If nobody else has closed, then close on the event thread
                    SwingUtilities.invokeLater(closer);
                }
            }
        };

        // The thread has a name so it can be recognised in thread dumps.
        Thread t = new Thread(loader, "Load Descriptors");

        // The dialog is non-modal, so this returns at once. Showing it also clears any earlier
        // cancel flag, so it is shown before the loader starts and can close it.
        pd.pack();
        pd.setLocationRelativeTo(null);
        pd.setVisible(true);
        // Started only after the dialog is visible, so its cancel flag has already been reset.
        t.start();
        // Returned so the caller can join or watch the load. The dialog and the frame are handled
        // by the thread itself.
        return t;
    }

    DDBrowserFrame(RootModule rootModule) {
        super("DDBrowser");
        // Closing the browser disposes only this window and does not exit the JVM.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        setLayout(new BorderLayout());
        RootModuleNode rmn = new RootModuleNode(rootModule);
        // The tree sits on the left and the tabs take the center area.
        tree = new JTree(rmn);
        add(tree, BorderLayout.WEST);
        add(xmlPane);
        // An empty 40 by 80 text area fills the tab area until something is selected, which gives
        // pack a starting size.
        xmlPane.add(new JScrollPane(new JTextArea(40, 80)));

        tree.addTreeSelectionListener(this);
    }

    /**
     * Rebuilds the tabs for a descriptor node. "Merged" is always first, "Application" is added
     * only when the application XML is not null, and one tab, named after the library, is added
     * for each referenced library whose XML is not null. The getters return stack trace text when
     * loading fails, so errors appear as tab content. Selecting any other kind of node is undone.
     */
    public void valueChanged(TreeSelectionEvent e) {
        Object node = e.getPath().getLastPathComponent();
        if (node instanceof DescriptorNode) {
            // Drops the tabs from the previous selection.
            xmlPane.removeAll();
            selectedNode = (DescriptorNode)node;
            setTitle(selectedNode.getTitle());

            String xml;
            xmlPane.addTab(
                "Merged", null, new JScrollPane(
                    new JTextArea(selectedNode.getMergedXml())), 
                "<html>Merged view as seen by the deployed application</html>"
            );
            
            xml = selectedNode.getAppXml();
            if (xml != null) {
                xmlPane.addTab(
                    "Application", null, new JScrollPane(new JTextArea(xml)),
                    "<html>Content in the referencing application module</html>"
                );
            }
            
            for (LibraryDefinition lib : selectedNode.getReferencedLibraries()) {
                xml = selectedNode.getLibraryXml(lib);
                if (xml != null) {
                    xmlPane.addTab(
                        lib.getName(), null, new JScrollPane(
                            new JTextArea(xml)), 
                            "<html>Content from the Library:<br>"
                            + LibraryUtils.toString(lib.getLibData())
                            + "</html>"
                    );
                }
            }
            // Always opens on the Merged tab.
            xmlPane.setSelectedIndex(0);
        }
        else {
            // Only deployment descriptor files can be selected
            tree.removeTreeSelectionListener(this);
            tree.setSelectionPath(e.getOldLeadSelectionPath());
            tree.addTreeSelectionListener(this);
        }
    }

    /**
     * Non-modal dialog with a label, an indeterminate progress bar and a Cancel button. Both
     * Cancel and the window's close button set the cancel flag and hide the dialog.
     */
    private static class ProgressDialog extends JDialog {
        JProgressBar bar;
        /**
         * Volatile because it is written on the event thread and read on the loader thread.
         */
        volatile boolean isCanceled = false;

        public ProgressDialog() {
            setTitle("DDBrowser");
            setModal(false);
            JLabel l = new JLabel("Loading deployment descriptors...");
            l.setHorizontalAlignment(JLabel.CENTER);
            l.setVerticalAlignment(JLabel.TOP);

            bar = new JProgressBar(JProgressBar.HORIZONTAL);
            Dimension size = bar.getPreferredSize();
            // Widens the bar to at least 400 pixels and keeps its preferred height.
            if (size.width < 400) {
                size.width = 400;
            }
            bar.setPreferredSize(size);

            JButton b = new JButton("Cancel");
            b.setMnemonic('C');
            // Cancel is the default button, so pressing Enter also cancels. Alt+C is its mnemonic.
            getRootPane().setDefaultButton(b);
            b.setHorizontalAlignment(JButton.RIGHT);
            b.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    isCanceled = true;
                    setVisible(false);
                }
            });

            addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    isCanceled = true;
                    setVisible(false);
                }
            });

            getContentPane().setLayout(new GridBagLayout());
            GridBagConstraints gc = new GridBagConstraints();

            gc.gridx = 0;
            // The label goes in row 1 and takes all extra space, the bar goes in row 2 and
            // stretches only horizontally, and the button goes in row 3 at the right.
            gc.gridy = 1;
            gc.anchor = GridBagConstraints.NORTH;
            gc.fill = GridBagConstraints.BOTH;
            gc.weightx = 1;
            gc.weighty = 1;
            gc.insets = new Insets(5, 5, 5, 5);
            getContentPane().add(l, gc);

            gc.gridy++;
            gc.fill = GridBagConstraints.HORIZONTAL;
            gc.weighty = 0;
            gc.insets = new Insets(5, 5, 0, 5);
            getContentPane().add(bar, gc);

            gc.gridy++;
            gc.fill = GridBagConstraints.NONE;
            gc.anchor = GridBagConstraints.EAST;
            gc.insets = new Insets(5, 5, 5, 5);
            getContentPane().add(b, gc);
        }

        /**
         * Showing the dialog clears any earlier cancel, and the bar animates only while the dialog
         * is visible.
         */
        public void setVisible(boolean b) {
            super.setVisible(b);
            if (b) {
                isCanceled = false;
            }
            bar.setIndeterminate(b);
        }

        public boolean isCanceled() {
            return isCanceled;
        }
    }
}
