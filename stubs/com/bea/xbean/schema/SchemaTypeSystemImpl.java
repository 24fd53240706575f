// Stand-in for the XML binding runtime's loader of a compiled schema type system (the runtime is
// not available): the type system a TypeSystemHolder loads, named after the holder's package.
package com.bea.xbean.schema;

import com.bea.xml.SchemaTypeSystem;

public class SchemaTypeSystemImpl implements SchemaTypeSystem {
  private final String name;

  public SchemaTypeSystemImpl(Class holder) {
    name = holder.getPackage().getName();
  }

  public String getName() {
    return name;
  }
}
