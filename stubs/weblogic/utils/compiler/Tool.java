// Stand-in for the application server's tool library: a command-line tool's frame.
package weblogic.utils.compiler;

import weblogic.utils.Getopt2;

public abstract class Tool {
  protected Getopt2 opts = new Getopt2();
  private final String[] argv;

  public Tool(String[] argv) {
    this.argv = argv;
  }

  /** Declares the tool's options before the command line is read. */
  public abstract void prepare() throws Exception;

  public abstract void runBody() throws Exception;

  public void run() throws Exception {
    prepare();
    opts.parse(argv);
    runBody();
  }
}
