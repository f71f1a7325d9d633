/*
 * Fetches the dictionaries behind the account screens and parses four JSON arrays into
 * OwnerServiceDictionariesEntity objects, tagging each with a bType for its category. Each
 * category gets its own list, and all entries are also collected in one combined list in a fixed
 * order. A parse failure stops at that point and keeps the categories already read.
 */
package com.fenrivo.ownerservice.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.OwnerServiceDictionariesEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OwnerDictsApi extends BaseNewApiServer {


    private static final String DEFAULT_URL = "/appAccntPage/getDictionaries";

    public OwnerDictsApi() {
        super(DEFAULT_URL);
    }

    @Override
    protected HttpParams getRequestParams() {
        return super.getRequestParams();
    }

    @Override
    protected int getHttpRequestType() {
        return 1;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject httpResponse)
            throws JSONException {
        return new OwnerDictsResponse(httpResponse);
    }

    public class OwnerDictsResponse extends FenrivoBasicResponse {
        /**
         * Holds every parsed entry in category order: equipments, then income types, expenditure
         * types and suppliers.
         */
        public List<OwnerServiceDictionariesEntity> alllist = new ArrayList<>();
        /**
         * Each per-category list stays null when its array is absent or empty, so readers must
         * null-check it.
         */
        public List<OwnerServiceDictionariesEntity> equiList;
        public List<OwnerServiceDictionariesEntity> incomeList;
        public List<OwnerServiceDictionariesEntity> expList;
        public List<OwnerServiceDictionariesEntity> suppliersList;
        public OwnerDictsResponse(JSONObject response) throws JSONException {
            super(response);
           try {
                JSONObject obj = response.getJSONObject("data");
               // Only equipments is read with optJSONArray; the other three use getJSONArray,
               // which throws on a missing key instead of returning null.
               JSONArray equipments = obj.optJSONArray("equipments");
               if (equipments != null && equipments.length() > 0) {
                   equiList = new ArrayList<>();
                   Gson gson = new Gson();
                   for (int i = 0; i < equipments.length(); i++) {
                       OwnerServiceDictionariesEntity entity = gson.fromJson(equipments.getJSONObject(i).toString(), OwnerServiceDictionariesEntity.class);
                       // bType records the category, 1 for equipments, 2 income, 3 expenditure and
                       // 4 suppliers, since entries from all arrays share one class.
                       entity.setBType(1);
                       equiList.add(entity);
                   }
                   // Appended before the next category is read, so a later failure still leaves
                   // these entries in alllist.
                   alllist.addAll(equiList);
               }
               JSONArray incomeTypes = obj.getJSONArray("incomeTypes");
               if (incomeTypes != null && incomeTypes.length() > 0) {
                   incomeList = new ArrayList<>();
                   Gson gson = new Gson();
                   for (int i = 0; i < incomeTypes.length(); i++) {
                       OwnerServiceDictionariesEntity entity = gson.fromJson(incomeTypes.getJSONObject(i).toString(), OwnerServiceDictionariesEntity.class);
                       entity.setBType(2);
                       incomeList.add(entity);
                   }
                   alllist.addAll(incomeList);
               }
               JSONArray expenditureTypes = obj.getJSONArray("expenditureTypes");
               if (expenditureTypes != null && expenditureTypes.length() > 0) {
                   expList = new ArrayList<>();
                   Gson gson = new Gson();
                   for (int i = 0; i < expenditureTypes.length(); i++) {
                       OwnerServiceDictionariesEntity entity = gson.fromJson(expenditureTypes.getJSONObject(i).toString(), OwnerServiceDictionariesEntity.class);
                       entity.setBType(3);
                       expList.add(entity);
                   }
                   alllist.addAll(expList);
               }
               // Read last, so any earlier failure leaves suppliersList null.
               JSONArray suppliersTypes = obj.getJSONArray("suppliers");
               if (suppliersTypes != null && suppliersTypes.length() > 0) {
                   suppliersList = new ArrayList<>();
                   Gson gson = new Gson();
                   for (int i = 0; i < suppliersTypes.length(); i++) {
                       OwnerServiceDictionariesEntity entity = gson.fromJson(suppliersTypes.getJSONObject(i).toString(), OwnerServiceDictionariesEntity.class);
                       entity.setBType(4);
                       suppliersList.add(entity);
                   }
                   alllist.addAll(suppliersList);
               }

            } catch (Exception e) {
                // e.g. without "expenditureTypes", alllist holds equipment and income entries
                // only, and expList and suppliersList stay null.
                e.printStackTrace();
            }

        }
    }
}
