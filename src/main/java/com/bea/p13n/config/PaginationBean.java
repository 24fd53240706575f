/*
 * Holds the pagination settings: a description and whether to compute the total size.
 */
package com.bea.p13n.config;

/**
 * Pagination settings.
 */
public interface PaginationBean {
   String getDescription();

   void setDescription(String description);

   boolean getComputeTotalSize();

   void setComputeTotalSize(boolean computeTotalSize);
}
