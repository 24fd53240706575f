package com.bea.p13n.util;

import com.bea.p13n.util.debug.Debug;

import java.io.IOException;
import java.net.URL;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Resolves entities by looking for their resources on the classpath. Only the file name
 * (the last path segment) of the system id is used; it is looked up under the base path,
 * which is "lib/schema/" by default. A system id of
 * "file:///some/dir/example.dtd" is therefore resolved to the resource
 * "lib/schema/example.dtd".
 */
public class DefaultEntityResolver
  implements EntityResolver {

  private static final Debug debug =
    Debug.getInstance(DefaultEntityResolver.class);

  public static final DefaultEntityResolver instance =
    new DefaultEntityResolver();

  public static final String DEFAULT_BASE_PATH = "lib/schema/";

  private String basePath;

  //
  //-- constructor --//
  //

  public DefaultEntityResolver(
      String base_path) {

    // A null base path selects DEFAULT_BASE_PATH.
    if (base_path != null) {
      setBasePath(base_path);
    } else {
      setBasePath(DEFAULT_BASE_PATH);
    }
  }

  public DefaultEntityResolver() {
    this(DEFAULT_BASE_PATH);
  }

  //
  //-- accessors --//
  //

  public String getBasePath() {
    return basePath;
  }

  // Normalizes the base path to a relative, '/'-separated path ending in '/'
  private void setBasePath(
      String theBasePath) {

    theBasePath = theBasePath.replace('\\', '/');
    // Dots also become separators, so "lib.schema" is stored as "lib/schema/", the same as
    // "lib/schema".
    theBasePath = theBasePath.replace('.', '/');

    if (!theBasePath.endsWith("/")) {
      theBasePath = theBasePath + "/";
    }

    // The leading slash is dropped because ClassLoader.getResource takes names relative to the
    // classpath root.
    if (theBasePath.startsWith("/")) {
      theBasePath = theBasePath.substring(1);
    }

    this.basePath = theBasePath;

  }

  //
  //-- interface methods --//
  //

  @Override
  public InputSource resolveEntity(
      String publicId,
      String systemId)
      throws IOException, SAXException {

    // local variables
    InputSource src;

    // validate
    if (debug.ON) {
      debug.out("publicId="
          + (publicId != null ? "'" + publicId + "'" : "null")
          + " "
          + (systemId != null ? "'" + systemId + "'" : "null"));
    }
    // Returning null lets the SAX parser fall back to its default resolution of the system id.
    if (systemId == null) {
      return null;
    }

    // get resource name
    String fileName = getFileName(systemId);
    if (debug.ON) {
      debug.out("looking for resource '" + getBasePath() + fileName + "'");
    }

    // resolve schema
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    // The thread's context class loader is tried first so that resources of the calling
    // application are found. The class's own loader is used when no context loader is set.
    if (cl == null) {
      cl = getClass().getClassLoader();
    }
    URL url = cl.getResource(getBasePath() + fileName);
    if (url == null) {
      if (debug.ON) {
        debug.out("could not find resource for '" + systemId + "'");
      }
      return null;
    }
    src = new InputSource(url.openStream());
    src.setSystemId(url != null ? url.toString() : systemId);
    if (publicId != null) {
      src.setPublicId(publicId);
    }

    // return schema as input source
    debug.out("returning " + toString(src));
    return src;
  }
  public static String getFileName(
      String systemId) {
    // strip everything up to the last separator
    int index = systemId.lastIndexOf("/");
    if (index >= 0) {
      systemId = systemId.substring(index + 1);
    }
    index = systemId.lastIndexOf("\\");
    if (index >= 0) {
      systemId = systemId.substring(index + 1);
    }
    return systemId;
  }

  private static String toString(
      InputSource src) {
    if (src == null) {
      return "null";
    }
    StringBuffer buf = new StringBuffer("InputSource[publicId=");
    buf.append(src.getPublicId());
    buf.append(",systemId=");
    buf.append(src.getSystemId());
    buf.append(",byteStream=");
    buf.append(src.getByteStream() != null ? "yes" : "no");
    buf.append(",charStream=");
    buf.append(src.getCharacterStream() != null ? "yes" : "no");
    buf.append(",encoding=");
    buf.append(src.getEncoding());
    buf.append(']');
    return buf.toString();
  }

}
