/*
 * Small replacement of the ConvenientBanner library (no registry serves it): makes one holder per
 * banner page.
 */
package com.bigkoo.convenientbanner;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
