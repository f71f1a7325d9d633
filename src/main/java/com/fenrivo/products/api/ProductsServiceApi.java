/*
 * Base for the products requests: each subclass passes its own path, and every request goes to the
 * release server address.
 */
package com.fenrivo.products.api;

import com.fenrivo.cehomemodel.api.FenrivoServerByApi;
import com.fenrivo.products.constants.ProductsContants;

public class ProductsServiceApi extends FenrivoServerByApi {

    public ProductsServiceApi(String defultUrl) {
        super(defultUrl);
    }

    @Override
    protected String getServerUrl() {
        return ProductsContants.SERVICE_URL_RELEASE;
    }
}
