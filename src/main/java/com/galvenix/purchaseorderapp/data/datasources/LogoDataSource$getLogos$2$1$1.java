package com.galvenix.purchaseorderapp.data.datasources;

import com.galvenix.purchaseorderapp.data.models.businessdata.BusinessLogo;
import com.google.gson.reflect.TypeToken;

/** The Gson type of one bundled logo file: a business logo (LogoLoaderContinuation reads them). */
public final class LogoDataSource$getLogos$2$1$1 extends TypeToken<BusinessLogo> {
}
