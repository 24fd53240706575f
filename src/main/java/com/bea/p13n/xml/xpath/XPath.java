/*
 * Declares a compiled XPath expression that can be serialized and has parameters bound by index to
 * Integer, Long, Float, Double or String values.
 */
package com.bea.p13n.xml.xpath;

import java.io.Serializable;

/**
 * <code>XPath</code> represents a compiled XPath expression.
 */
public interface XPath extends Serializable {
  
  /**
   * Each overload binds one value at an index and may throw XPathException.
   */
  public void setParameter(int index, java.lang.Integer value)
    throws XPathException;
  
  public void setParameter(int index, java.lang.Long value)
    throws XPathException;
  
  public void setParameter(int index, java.lang.Float value)
    throws XPathException;
  
  public void setParameter(int index, java.lang.Double value)
    throws XPathException;
  
  public void setParameter(int index, java.lang.String value)
    throws XPathException;
  
  public String toString();
  
}
