package com.galvenix.purchaseorderapp.data.models.businessdata;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A singleton class to hold a list of currency information (CurrencyInfo).
 *
 * This class ensures that only one instance of CurrencyListSingleton is created throughout
 * the application. It maintains a list of CurrencyInfo objects and provides methods to
 * access and modify this list. It uses the Singleton design pattern to control access to
 * the single instance.
 */
public final class CurrencyListSingleton {
    /**
     * Starts as an empty mutable list, so getCurrencyList never returns null until setCurrencyList
     * is given null.
     */
    private List<CurrencyInfo> currencyList = new ArrayList<>();
    private static CurrencyListSingleton INSTANCE = null;
    public static final Companion Companion = new Companion(null);

    private CurrencyListSingleton() {
    }

    /**
     * Public overload taking a marker argument; it only delegates to the private constructor and
     * still creates a separate instance from INSTANCE.
     */
    public CurrencyListSingleton(DefaultConstructorMarker constructorMarker) {
        this();
    }

    public static final synchronized CurrencyListSingleton getInstance() {
        return Companion.getInstance();
    }

    /**
     * Retrieves the current list of CurrencyInfo objects.
     *
     * @return The list of CurrencyInfo objects.
     */
    public final List<CurrencyInfo> getCurrencyList() {
        return this.currencyList;
    }

    /**
     * Sets the list of CurrencyInfo objects.
     *
     * @param currencyList
     *             A list of CurrencyInfo objects.
     */
    public final void setCurrencyList(List<CurrencyInfo> currencyList) {
        // Stores the caller's list reference directly; later changes the caller makes to that list
        // show through this singleton.
        this.currencyList = currencyList;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Synchronized so two threads calling at once cannot both see null and create two
         * instances.
         */
        public final synchronized CurrencyListSingleton getInstance() {
            if (INSTANCE == null) {
                INSTANCE = new CurrencyListSingleton();
            }
            CurrencyListSingleton singleton = INSTANCE;
            // Has no effect on the result; only dereferences the instance.
            singleton.getClass();
            return singleton;
        }


    }

}
