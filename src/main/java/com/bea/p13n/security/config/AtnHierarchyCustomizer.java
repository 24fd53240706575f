package com.bea.p13n.security.config;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds the authentication providers of one AtnHierarchyBean. They are not part of the
 * descriptor: the bean stores them through putAtnProviders and returns them from
 * getAtnProviders.
 */
public class AtnHierarchyCustomizer {
   /**
    * Never null: empty until the first put.
    */
   private Set<String> atnProviders = Collections.emptySet();

   /**
    * The bean is not kept. The providers live only in this object.
    */
   public AtnHierarchyCustomizer(AtnHierarchyBean bean) {
   }

   /**
    * The providers last put, in their order; none before the first put.
    */
   public Set<String> getAtnProviders() {
      return atnProviders;
   }

   /**
    * Replaces the providers by a copy of the given ones (null for none).
    */
   public void putAtnProviders(Set<String> providers) {
      // The copy keeps the caller's order, and later changes to the caller's set do not show here.
      // Callers cannot modify the result.
      atnProviders = (providers == null) ? Collections.<String>emptySet()
         : Collections.unmodifiableSet(new LinkedHashSet<String>(providers));
   }
}
