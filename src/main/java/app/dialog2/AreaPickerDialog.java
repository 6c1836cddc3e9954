/*
 * Shows a bottom pop-up with three linked wheels for province, city and area. The wheels are
 * filled from the BRCity.json asset, and on confirm the chosen models go to AreaSelectListener.
 * showWithSelection drives it: the first call parses the asset and builds the province wheel, and
 * later calls reuse the loaded list and only move the wheels to the given names. Each level
 * cascades into the next: a province change refills the city wheel, which refills the area wheel.
 * The selected* names and *Index fields are the state shared by the fill methods, the sync methods
 * and the scroll listeners. When hideArea is set, the area wheel is gone and never filled, so the
 * area reported is null.
 */
package app.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.util.JsonUtils;
import app.util2.AssetUtils;
import app.wheel.WheelTextAdapter;
import app.wheel.listener.WheelScrollCallback;

import com.tencent.live.R;
import com.za.lib.view.wheel.view.WheelView;

import cyretec.pojo.sys.PersonalAreaModel;
import cyretec.pojo.sys.PersonalCityModel;
import cyretec.pojo.sys.PersonalProvinceModel;

import java.util.ArrayList;
import java.util.List;

public class AreaPickerDialog extends BottomPopupWindow implements View.OnClickListener {

    public View contentView;

    public WheelView provinceWheel;
    public WheelView cityWheel;
    public WheelView areaWheel;

    public Button cancelButton;
    public Button confirmButton;

    public ProvinceAdapter provinceAdapter;
    public CityAdapter cityAdapter;
    public AreaAdapter areaAdapter;

    public List<PersonalProvinceModel> provinces;
    public List<PersonalCityModel> cities;
    public List<PersonalAreaModel> areas;

    /**
     * Names to restore on the next fill; the sync methods look them up by name, and an empty value
     * leaves the matching index as it is.
     */
    public String selectedProvince;
    public String selectedCity;
    public String selectedArea;

    /**
     * Current row per level, shared between the fill methods and the scroll listeners, which
     * compare against it to tell a real change from a scroll that ended on the same row.
     */
    public int provinceIndex;
    public int cityIndex;
    public int areaIndex;

    public boolean hideArea;

    /**
     * True until the province list has been built; showWithSelection uses it to choose between
     * parsing the asset and reusing provinces.
     */
    public boolean initialLoad = true;

    public AreaSelectListener listener;

    /**
     * The order matters: the layout must be inflated before bindViews can find the wheels, and the
     * views must exist before clicks and wheel settings are applied.
     */
    public AreaPickerDialog(Context context, AreaSelectListener listener, boolean hideArea) {
        super(context);

        this.hideArea = hideArea;
        initView(listener);
        bindViews();
        bindClicks();
        initWheels();
    }

    public final void initView(AreaSelectListener listener) {
        this.listener = listener;
        contentView = View.inflate(context, R.layout.pop_area_picker, null);
        setContentView(contentView);
    }

    public final void bindViews() {
        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        confirmButton = (Button) contentView.findViewById(R.id.btn_confirm);
        provinceWheel = (WheelView) contentView.findViewById(R.id.id_province);
        cityWheel = (WheelView) contentView.findViewById(R.id.id_city);
        areaWheel = (WheelView) contentView.findViewById(R.id.id_area);
    }

    public final void bindClicks() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public final void initWheels() {
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        areaWheel.setVisibleItems(7);

        if (hideArea) {
            areaWheel.setVisibility(View.GONE);
        }
    }

    public final void loadProvinces() {
        readProvinceJson();
    }

    // 读取Asset的json文件
    public final void readProvinceJson() {
        //1.获取json文件中的内容
        String jsonString = AssetUtils.readAsset(context, "BRCity.json");
        // The parsed list must not be empty, because populateProvinces reads the entry at the
        // wheel's current row right after building the adapter.
        List<PersonalProvinceModel> provinces = JsonUtils.fromJsonArray(jsonString, PersonalProvinceModel.class);
        populateProvinces(provinces);
    }

    public final void populateProvinces(final List<PersonalProvinceModel> provinces) {
        this.provinces = provinces;
        //设置一级联动适配器
        provinceAdapter = new ProvinceAdapter(context, this.provinces, 0, 13, 12);
        provinceWheel.setViewAdapter(provinceAdapter);

        // Only the first fill moves the wheel to the saved province name; later re-selection
        // happens in showWithSelection.
        if (initialLoad) {
            syncProvinceIndex();
            selectItem(provinceWheel, provinceAdapter, provinceIndex);

            initialLoad = false;
        }

        // The index is read back from the wheel, so with no saved name or no match it is whatever
        // row the wheel is on, and that province's cities seed the second wheel.
        provinceIndex = provinceWheel.getCurrentItem();
        //设置二级联动适配器,传入第一次需要加载的第二级数据
        updateCities(provinces.get(provinceIndex).getCityList());

        //一级添加监听器,监听滚轮
        provinceWheel.addScrollingListener(new WheelScrollCallback() {
            @Override
            public void onScrollStarted(WheelView wheel) {

            }

            @Override
            public void onScrollFinished(WheelView wheel) {

                int indexProvince = wheel.getCurrentItem();
                //地址相同，无需更新
                if (provinceIndex != indexProvince) {
                    //2.获取json文件中的内容
                    String jsonString = AssetUtils.readAsset(context, "BRCity.json");
                    // Reads and parses the asset again to get the new province's cities; for
                    // example, a scroll from row 0 to row 3 loads the city list of entry 3.
                    List<PersonalProvinceModel> provinceModels = JsonUtils.fromJsonArray(jsonString, PersonalProvinceModel.class);
                    List<PersonalCityModel> picker = provinceModels.get(indexProvince).getCityList();

                    // A new province resets city and area to their first rows. Clearing the saved
                    // names keeps the sync methods from moving them back; done before updateCities,
                    // which reads them.
                    selectedCity = "";
                    cityIndex = 0;

                    selectedArea = "";
                    areaIndex = 0;
                    updateCities(picker);
                }
                // Recorded after the refill, so the next scroll compares against the row now
                // shown.
                provinceIndex = indexProvince;
            }
        });
    }

    public final void updateCities(List<PersonalCityModel> cities) {
        populateCities(cities);
    }

    public final void populateCities(final List<PersonalCityModel> citys) {
        // Captured before the adapter is built so the scroll listener below is attached only on
        // the first fill, not once per refill.
        boolean firstCall = cityAdapter == null;

        // The first call builds the adapter around a copy of the given list. Later calls copy entries into
        // the list the adapter already holds, because the adapter keeps its first list reference.
        if (cityAdapter == null) {
            this.cities = citys != null ? new ArrayList<PersonalCityModel>(citys) : null;
            cityAdapter = new CityAdapter(context, cities, 0, 13, 12);
            cityWheel.setViewAdapter(cityAdapter);
        } else {
            // Refills the field list in place; the adapter built on the first call still holds
            // that same list object.
            refreshList(cities, citys, cityWheel);
        }

        syncCityIndex();
        // A saved index can outlive its list; for example, index 4 after switching to a province
        // with 2 cities falls back to 0, and an empty list also gives 0.
        if (cities != null && cityIndex >= cities.size()) {
            cityIndex = 0;
        }
        selectItem(cityWheel, cityAdapter, cityIndex);

        // With no cities, the area wheel and area selection are cleared, so confirm reports no
        // area.
        if (cities == null || cities.size() == 0) {
            if (areas != null && areas.size() != 0) {
                clearList(areas, areaWheel);
            }

            selectedArea = "";
            areaIndex = 0;
        } else {
            // Here cities holds the same entries as citys, so cityIndex, already clamped to
            // cities, is valid for either list.
            updateAreas(citys.get(cityIndex).getChildren());
        }

        //二级区域添加监听器
        if (firstCall) {
            cityWheel.addScrollingListener(new WheelScrollCallback() {
                @Override
                public void onScrollStarted(WheelView wheel) {

                }

                @Override
                public void onScrollFinished(WheelView wheel) {
                    int indexCity = wheel.getCurrentItem();
                    Log.e("www", "indexCity==" + indexCity);
                    if (cityIndex != indexCity) {
                        selectedArea = "";
                        areaIndex = 0;
                        // Reads from the field list, which the adapter shows and which refreshList
                        // keeps current.
                        updateAreas(cities.get(indexCity).getChildren());
                    }
                    cityIndex = indexCity;
                }
            });
        }
    }

    /**
     * When hideArea is set, nothing is filled, so areas and areaAdapter stay null and confirm
     * passes a null area.
     */
    public final void updateAreas(List<PersonalAreaModel> areas) {
        if (!hideArea) {
            populateAreas(areas);
        }
    }

    public final void populateAreas(final List<PersonalAreaModel> areas) {
        boolean firstCall = areaAdapter == null;
        if (areaAdapter == null) {
            this.areas = areas != null ? new ArrayList<PersonalAreaModel>(areas) : null;
            // 区级
            areaAdapter = new AreaAdapter(context, this.areas, 0, 13, 12);
            areaWheel.setViewAdapter(areaAdapter);
        } else {
            refreshList(this.areas, areas, areaWheel);
        }

        syncAreaIndex();
        // The same clamp as for cities, for an area name or index left from an earlier city.
        if (this.areas != null && areaIndex >= this.areas.size()) {
            areaIndex = 0;
        }
        selectItem(areaWheel, areaAdapter, areaIndex);

        // 添加滚动事件
        if (firstCall) {
            areaWheel.addScrollingListener(new WheelScrollCallback() {
                @Override
                public void onScrollStarted(WheelView wheel) {

                }

                @Override
                public void onScrollFinished(WheelView wheel) {
                    // Only records the row the scroll ended on; confirm reads the wheel position
                    // directly.
                    Log.e("www", "indexArea==" + areaIndex);
                    areaIndex = wheel.getCurrentItem();
                }
            });
        }
    }

    /**
     * Moves the wheel and sets the adapter's current index to the same row, so the two stay in
     * step.
     */
    public void selectItem(WheelView wv, WheelTextAdapter adapter, int index) {
        wv.setCurrentItem(index);
        adapter.setCurrentIndex(index);
    }

    /**
     * The first entry whose name equals the saved name wins; an empty name, a null list or no
     * match leave provinceIndex unchanged.
     */
    public final void syncProvinceIndex() {

        if (TextUtils.isEmpty(selectedProvince)) {
            return;
        }

        if (provinces == null) {
            return;
        }

        for (int i = 0; i < provinces.size(); i++) {
            if (TextUtils.equals(provinces.get(i).getName(), selectedProvince)) {
                provinceIndex = i;
                break;
            }
        }
    }

    public final void syncCityIndex() {

        if (TextUtils.isEmpty(selectedCity)) {
            return;
        }

        if (cities == null) {
            return;
        }

        for (int i = 0; i < cities.size(); i++) {
            if (TextUtils.equals(cities.get(i).getName(), selectedCity)) {
                cityIndex = i;
                break;
            }
        }
    }

    public final void syncAreaIndex() {

        if (TextUtils.isEmpty(selectedArea)) {
            return;
        }

        if (areas == null) {
            return;
        }

        for (int i = 0; i < areas.size(); i++) {
            if (TextUtils.equals(areas.get(i).getName(), selectedArea)) {
                areaIndex = i;
                break;
            }
        }
    }

    /**
     * Replaces the contents without replacing the list object, because each adapter keeps the
     * reference it was built with; a null or empty source leaves the wheel empty. invalidateWheel
     * then redraws the rows.
     */
    public void refreshList(List target, List source, WheelView wv) {
        target.clear();

        if (source != null && source.size() > 0) {
            target.addAll(source);
        }
        wv.invalidateWheel(true);
    }

    public void clearList(List target, WheelView wv) {
        target.clear();
        wv.invalidateWheel(true);
    }

    /**
     * Takes the province and city names only; the area name is left as it was, and a province
     * scroll resets it to empty.
     */
    public void showWithSelection(View anchor, String province, String city) {

        selectedProvince = province;
        selectedCity = city;

        if (initialLoad) {
            loadProvinces();
        } else {
            // On later shows the parsed list is reused: the province wheel is re-selected by name,
            // then the cities are refilled and re-synced to the saved city name.
            syncProvinceIndex();
            selectItem(provinceWheel, provinceAdapter, provinceIndex);
            PersonalProvinceModel defaultProvince = provinces.get(provinceWheel.getCurrentItem());
            updateCities(defaultProvince.getCityList());
        }

        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;

            case R.id.btn_confirm:
                if (listener != null) {
                    PersonalProvinceModel checkedProvince = null;
                    PersonalCityModel checkedCity = null;
                    PersonalAreaModel checkedArea = null;

                    // Each level is null when its list is null or empty; rows come from the wheel
                    // positions rather than the index fields.
                    if (provinces != null && provinces.size() > 0) {
                        checkedProvince = provinces.get(provinceWheel.getCurrentItem());
                    }
                    if (cities != null && cities.size() > 0) {
                        checkedCity = cities.get(cityWheel.getCurrentItem());
                    }
                    if (areas != null && areas.size() > 0) {
                        checkedArea = areas.get(areaWheel.getCurrentItem());
                    }
                    //选中的数据回调
                    listener.onAreaSelected(checkedProvince, checkedCity, checkedArea);
                }
                dismiss();
                break;
        }
    }

    /**
     * Each adapter shows item names and treats a row as selected when its text view's text equals
     * that item's name.
     */
    public class ProvinceAdapter extends WheelTextAdapter {

        public List<PersonalProvinceModel> items;

        public ProvinceAdapter(Context context, List<PersonalProvinceModel> items, int current, int maxsize, int minsize) {
            super(context, current, maxsize, minsize);
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public boolean isItemSelected(int index, TextView itemText) {
            return TextUtils.equals(items.get(index).getName(), itemText.getText().toString());
        }

        @Override
        public CharSequence getItemText(int index) {
            return items.get(index).getName();
        }
    }

    public class CityAdapter extends WheelTextAdapter {

        public List<PersonalCityModel> items;

        public CityAdapter(Context context, List<PersonalCityModel> items, int current, int maxsize, int minsize) {
            super(context, current, maxsize, minsize);
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public boolean isItemSelected(int index, TextView itemText) {
            return TextUtils.equals(items.get(index).getName(), itemText.getText().toString());
        }

        @Override
        public CharSequence getItemText(int index) {
            return items.get(index).getName();
        }
    }

    public class AreaAdapter extends WheelTextAdapter {

        public List<PersonalAreaModel> items;

        public AreaAdapter(Context context, List<PersonalAreaModel> items, int current, int maxsize, int minsize) {
            super(context, current, maxsize, minsize);
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public boolean isItemSelected(int index, TextView itemText) {
            return TextUtils.equals(items.get(index).getName(), itemText.getText().toString());
        }

        @Override
        public CharSequence getItemText(int index) {
            return items.get(index).getName();
        }

    }

    public interface AreaSelectListener {

        void onAreaSelected(PersonalProvinceModel province, PersonalCityModel city, PersonalAreaModel area);
    }
}
