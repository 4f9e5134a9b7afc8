/*
 * Holds one process-wide list of Template objects that callers load with init and then read or
 * search by id. The Companion's getInstance creates the single instance on first use, and the
 * static getInstance forwards to it. isInitialized reports whether the most recent init produced a
 * list that passed its size check.
 */
package com.galvenix.purchaseorderapp.data.models.templatedata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TemplateListSingleton {

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * The method is synchronized on the Companion, so two threads that arrive together cannot
         * both see null and build two instances.
         */
        public final synchronized TemplateListSingleton getInstance() {
            if (TemplateListSingleton.INSTANCE == null) {
                TemplateListSingleton.INSTANCE = new TemplateListSingleton();
            }
            TemplateListSingleton templateListSingleton = TemplateListSingleton.INSTANCE;
            return templateListSingleton;
        }
    }
    private static TemplateListSingleton INSTANCE;
    public static final Companion Companion = new Companion(null);
    private final ArrayList<Template> templateList = new ArrayList<>();
    private boolean isInit;

    /**
     * Returns the backing list itself rather than a copy, so any change made through it also
     * changes what getTemplate searches.
     */
    public final List<Template> getTemplateList() {
        return this.templateList;
    }

    /**
     * Walks the list in order and stops at the first template whose id matches, so with duplicate
     * ids the earlier entry wins.
     */
    public final Template getTemplate(final int templateId) {
        Template current;
        Iterator<Template> it = this.templateList.iterator();
        while (true) {
            if (!it.hasNext()) {
                current = null;
                break;
            }
            current = it.next();
            if (current.getTemplateId() == templateId) {
                break;
            }
        }
        // The no-argument constructor fills every field with its default, so this is a blank
        // template, not one from the list.
        return current == null ? new Template() : current;
    }

    public final boolean isInitialized() {
        return this.isInit;
    }

    /**
     * Replaces the contents and recomputes the flag from false. When expectedSize is above zero,
     * the list must hold exactly that many entries, so 3 expected with 2 given leaves it false.
     * When expectedSize is zero or less, any non-empty list counts.
     */
    public final void init(final List<Template> templates, final int expectedSize) {
        this.templateList.clear();
        this.templateList.addAll(templates);
        this.isInit = false;
        if (expectedSize > 0) {
            if (this.templateList.size() == expectedSize) {
                this.isInit = true;
            }
        } else if (this.templateList.size() > 0) {
            this.isInit = true;
        }
    }

    public static final synchronized TemplateListSingleton getInstance() {
        return Companion.getInstance();
    }
}
