// Stand-in for the application server's tool library: the files under a directory, recursively.
package weblogic.utils.enumerations;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class FileEnumeration {
  private final Iterator<File> files;

  /**
   * The files under dir and its subdirectories that filter accepts, by name within each
   * directory; directories the filter accepts are listed too when listDirectories is true.
   */
  public FileEnumeration(File dir, FilenameFilter filter, boolean listDirectories)
      throws FileNotFoundException {
    if (!dir.isDirectory()) {
      throw new FileNotFoundException("Not a directory: " + dir);
    }
    List<File> found = new ArrayList<File>();
    collect(dir, filter, listDirectories, found);
    files = found.iterator();
  }

  private static void collect(File dir, FilenameFilter filter, boolean listDirectories,
                              List<File> found) {
    String[] names = dir.list();
    Arrays.sort(names);
    for (String name : names) {
      File f = new File(dir, name);
      if ((listDirectories || !f.isDirectory()) && filter.accept(dir, name)) {
        found.add(f);
      }
      if (f.isDirectory()) {
        collect(f, filter, listDirectories, found);
      }
    }
  }

  public boolean hasMoreFiles() {
    return files.hasNext();
  }

  public File next() {
    return files.next();
  }
}
