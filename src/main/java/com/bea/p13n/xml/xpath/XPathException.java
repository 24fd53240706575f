package com.bea.p13n.xml.xpath;

/**
 * Thrown when a value cannot be bound to a parameter of an {@link XPath}.
 */
public class XPathException extends Exception
{
  /**
   * Carries only a message; no cause is kept.
   */
  public XPathException(String message)
  {
    super(message);
  }
}
