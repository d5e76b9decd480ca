/*
 * Maps layout resources to their generated binding classes for the data binding library. Two
 * static tables drive the lookup: layoutIdToIndex turns a layout resource id into a small index
 * that picks a switch case in getDataBinder, and LayoutIdMap.idByTag turns a root view's tag
 * string back into that layout id. getDataBinder checks the inflated root's tag against the one
 * string expected for that layout before building the binding, so a root from another layout
 * throws instead of binding the wrong class. collectDependencies adds the base adapters mapper,
 * and BrIdMap names the single binding id 0. Layouts missing from the tables give null or 0 to
 * signal no match.
 */
package com.common.myfont;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.myfont.databinding.ActivityMainBindingImpl;
import com.common.myfont.databinding.FragmentGuide1BindingImpl;
import com.common.myfont.databinding.FragmentGuide2BindingImpl;
import com.common.myfont.databinding.FragmentGuide3BindingImpl;
import com.common.myfont.databinding.FragmentGuideSubBindingImpl;
import com.common.myfont.databinding.FragmentMainBindingImpl;
import com.common.myfont.databinding.FragmentPrivacyBindingImpl;
import com.common.myfont.databinding.FragmentSubBindingImpl;
import com.common.myfont.databinding.FragmentWelcomeBindingImpl;
import com.common.myfont.databinding.ItemListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  数据绑定映射实现类，用于将 XML 布局文件和标签映射到对应的 ViewDataBinding 类
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // 布局 ID 到布局索引的映射表，用于根据布局 ID 查找对应的绑定类
    public static final SparseIntArray layoutIdToIndex = new SparseIntArray(10);

    // 在静态代码块中初始化映射表，将布局 ID 与布局索引关联
    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder reads 0 as "no layout here". Every index needs a matching case in
        // getDataBinder's switch: R.layout.activity_main maps to 1, which reaches case 1.
        layoutIdToIndex.put(R.layout.activity_main, 1);
        layoutIdToIndex.put(R.layout.fragment_guide_1, 2);
        layoutIdToIndex.put(R.layout.fragment_guide_2, 3);
        layoutIdToIndex.put(R.layout.fragment_guide_3, 4);
        layoutIdToIndex.put(R.layout.fragment_guide_sub, 5);
        layoutIdToIndex.put(R.layout.fragment_main, 6);
        layoutIdToIndex.put(R.layout.fragment_privacy, 7);
        layoutIdToIndex.put(R.layout.fragment_sub, 8);
        layoutIdToIndex.put(R.layout.fragment_welcome, 9);
        // Ten entries fill the initial capacity of 10; adding a layout needs a put here, a
        // matching case in getDataBinder and a tag in idByTag.
        layoutIdToIndex.put(R.layout.item_list, 10);
    }

    // 收集当前类的依赖数据绑定映射器（支持多模块）
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the one base adapters mapper added below; a new list is built on each
        // call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());  // 收集基础库映射器
        return result;
    }

    // 将 br 字段的 ID 转换为字符串（用于绑定表达式）
    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 is stored, and SparseArray.get returns null for a missing key, so an id of 0
        // gives "_all" and an id of 5 gives null.
        return DataBinderMapperImpl.BrIdMap.namesById.get(id);
    }

    // 根据布局 ID 和根视图获取对应的数据绑定对象
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutResId) {
        // A layout absent from the table gives 0, which skips the tag check and the switch and
        // falls through to the null return.
        int layoutIndex = layoutIdToIndex.get(layoutResId);  // 查找布局索引
        if (layoutIndex > 0) {
            // The tag is read only for known layouts, and a null tag is rejected before any case
            // is chosen.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");  // 检查视图是否有标签
            }
            // Every case either returns or throws, so a known layout with a wrong tag is an error,
            // not a miss. For example, R.layout.fragment_main gives index 6, and a root tagged
            // "layout/fragment_main_0" yields FragmentMainBindingImpl.
            switch (layoutIndex) {
                case 1: {
                    // equals is called on the literal, so a tag that is not a String fails the
                    // match and reaches the throw.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);  // 创建 activity_main 的绑定实例
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/fragment_guide_1_0".equals(tag)) {
                        return new FragmentGuide1BindingImpl(component, view);  // 创建 fragment_guide_1 的绑定实例
                    }
                    throw new IllegalArgumentException("The tag for fragment_guide_1 is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/fragment_guide_2_0".equals(tag)) {
                        return new FragmentGuide2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_guide_2 is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/fragment_guide_3_0".equals(tag)) {
                        return new FragmentGuide3BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_guide_3 is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/fragment_guide_sub_0".equals(tag)) {
                        return new FragmentGuideSubBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_guide_sub is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new FragmentMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/fragment_privacy_0".equals(tag)) {
                        return new FragmentPrivacyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/fragment_sub_0".equals(tag)) {
                        return new FragmentSubBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sub is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/fragment_welcome_0".equals(tag)) {
                        return new FragmentWelcomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/item_list_0".equals(tag)) {
                        return new ItemListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from layoutIdToIndex, since indices 1 to 10 each
        // have a case.
        return null;  // 无匹配布局，返回空
    }

    // 根据布局 ID 和多个根视图获取数据绑定对象
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutResId) {
        // No binding is built from several roots; a null or empty array, or a layout id missing
        // from the table, skips the tag check and goes straight to null.
        if (views != null && views.length != 0 && layoutIdToIndex.get(layoutResId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");  // 检查第一个视图是否有标签
        }
        return null;  // 始终返回空
    }

    // 根据布局标识（TAG）获取布局 ID
    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag, so callers cannot tell the two
        // apart.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.idByTag.get(tag);
        // HashMap.get returns null for a missing key, so unboxing is guarded: "layout/item_list_0"
        // gives R.layout.item_list, while "layout/item_list_1" gives 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    // 存储 XML 布局标签到布局 ID 的映射表
    public static class LayoutIdMap {
        /**
         * Each id here must equal the id paired with the same layout in layoutIdToIndex, or
         * getLayoutId and getDataBinder will disagree. For example, "layout/activity_main_0" gives
         * R.layout.activity_main, which gives index 1.
         */
        public static final HashMap<String, Integer> idByTag = new HashMap<>(10);

        static {
            idByTag.put("layout/activity_main_0", R.layout.activity_main);
            idByTag.put("layout/fragment_guide_1_0", R.layout.fragment_guide_1);
            idByTag.put("layout/fragment_guide_2_0", R.layout.fragment_guide_2);
            idByTag.put("layout/fragment_guide_3_0", R.layout.fragment_guide_3);
            idByTag.put("layout/fragment_guide_sub_0", R.layout.fragment_guide_sub);
            idByTag.put("layout/fragment_main_0", R.layout.fragment_main);
            idByTag.put("layout/fragment_privacy_0", R.layout.fragment_privacy);
            idByTag.put("layout/fragment_sub_0", R.layout.fragment_sub);
            idByTag.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
            // Each tag here is the same string getDataBinder expects on that layout's root view.
            idByTag.put("layout/item_list_0", R.layout.item_list);
        }
    }

    // 存储布局中使用的 br 字段 ID 到字符串的映射表
    public static class BrIdMap {
        /**
         * Capacity 1 fits the single entry below.
         */
        public static final SparseArray<String> namesById = new SparseArray<>(1);

        static {
            namesById.put(0, "_all");  // 默认绑定表达式标识
        }
    }
}
