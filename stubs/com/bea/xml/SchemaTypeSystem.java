// Stand-in for the XML binding runtime's compiled schema type system (the runtime is not
// available): only its name, which the runtime takes from the holder's package.
package com.bea.xml;

public interface SchemaTypeSystem {
  String getName();
}
