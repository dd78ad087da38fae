/*
 * Stand-in for ConvenientBanner (com.bigkoo), which no registry serves here.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
