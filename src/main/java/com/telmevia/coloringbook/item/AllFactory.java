/*
 * Builds an All category from the loaded categories and keeps it in a shared singleton. mergeFrom
 * copies another instance's fields, sorts each item into buckets by date, tag and xtag, orders and
 * shuffles those buckets, scatters tag 3 items at spaced positions, and writes the result over the
 * first category. The top:priority preference, which defaults to true, lets TOP items move ahead;
 * a non-muted merge then sets it to false.
 */
package com.telmevia.coloringbook.item;

import androidx.annotation.NonNull;

import app.ads.util.AppUtils;
import app.env.NetworkUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class AllFactory implements IItemBase {

    public static AllFactory instance;
    /**
     * Refilled in place by setCategories, so a list obtained from getCategories keeps seeing new
     * contents.
     */
    public final List<Category> categories = new ArrayList<>();
    public String version;
    public int src = 0;

    public static synchronized AllFactory getInstance() {
        if (instance == null) {
            instance = new AllFactory();
        }
        return instance;
    }

    /**
     * 合并
     */
    public void mergeFrom(AllFactory allFactory, boolean mute) {
        // The loop reads this.categories after this copy, so the first category's own items are
        // also sorted into All.
        setVersion(allFactory.getVersion());
        setCategories(allFactory.getCategories());
        setSrc(allFactory.getSrc());
        Category category = new Category();
        category.setName("All");
        List<CommonData> datas3 = new ArrayList<>();
        List<CommonData> datas1 = new ArrayList<>();
        List<CommonData> datas2 = new ArrayList<>();
        List<CommonData> dataAll = new ArrayList<>();
        boolean asc = true;
        for (int i = 0; i < categories.size(); i++) {
            for (CommonData data : categories.get(i).getDatas()) {
                if (data.getDate() != null) {
                    // Dates are compared as yyyyMMdd integers, so numeric order is calendar order;
                    // a non-numeric date throws NumberFormatException out of mergeFrom.
                    int date = Integer.parseInt(data.getDate());
                    Calendar calendar = Calendar.getInstance();
                    int month = calendar.get(Calendar.MONTH) + 1;
                    // Zero-padding keeps today an eight-digit number; unpadded, month 3 day 5
                    // would give only six digits.
                    String sM = month < 10 ? "0" + month : String.valueOf(month);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    String sD = day < 10 ? "0" + day : String.valueOf(day);
                    int dateSys = Integer.parseInt(calendar.get(Calendar.YEAR) + sM + sD);
                    // Only dated items pass here: future ones are left out, today's get tag 1, and
                    // an older one still tagged 1 drops back to 0.
                    if (date > dateSys) {
                        continue;
                    } else if (date == dateSys) {
                        data.setTag(1);
                    } else if (data.getTag() == 1) {
                        data.setTag(0);
                    }
                }
                if (data.getTag() == 3) {
                    datas3.add(data);
                } else if (data.getTag() == 1) {
                    datas1.add(data);
                } else if (data.getTag() == 2) {
                    datas2.add(data);
                } else {
                    // Any other item whose xtag contains TOP joins the tag 2 bucket when not muted
                    // and the preference is true or unavailable, and sets asc to false.
                    if (data.getXtag() != null && (data.getXtag().contains("TOP") && !mute)) {
                        boolean topPriority = AppUtils.sharedPreferences != null ? AppUtils.sharedPreferences.getBoolean("top:priority", true) : true;
                        if (topPriority) {
                            datas2.add(data);
                            asc = false;
                            continue;
                        }
                    }
                    dataAll.add(data);
                }
            }
        }

        //置顶
        category.getDatas().addAll(datas1);

        // With asc still true, tag 2 items are shuffled with the rest; otherwise all tag 2 items
        // stay in order right after the tag 1 items.
        if (asc) {
            dataAll.addAll(datas2);
        } else {
            //we add this data be behand
            category.getDatas().addAll(datas2);
        }

        //乱序
        Collections.shuffle(dataAll);
        category.getDatas().addAll(dataAll);

        //随机插入 tag 为 3 的数据
        if (!datas3.isEmpty()) {
            List<CommonData> all = category.getDatas();
            Collections.shuffle(datas3);

            // Item i targets insertStep*5*(i+1) plus a random 0 to insertStep-1 in the growing
            // list; with insertStep 2 the first lands at 10 or 11, the second at 20 or 21. The
            // loop stops once the list is not longer than the next offset, and nextInt needs
            // insertStep to be positive.
            for (int i = 0; i < datas3.size(); i++) {
                int stepOne = NetworkUtils.insertStep;
                int offset = NetworkUtils.insertStep * 5 * (i + 1);
                if (all.size() > offset) {
                    int index = new Random().nextInt(stepOne) + offset;
                    if (all.size() > index) {
                        all.add(index, datas3.get(i));
                    } else {
                        // Uses the offset itself when the random index is past the end.
                        all.add(offset, datas3.get(i));
                    }
                } else {
                    break;
                }
            }
            category.setDatas(all);
        }
        // The incoming categories must not be empty, since index 0 is replaced by All.
        categories.set(0, category);

        // Once the preference is false, later merges leave TOP items in the shuffled pool; with no
        // preferences object nothing is stored and TOP items are promoted whenever not muted.
        if (!mute) {
            boolean topPriority = AppUtils.sharedPreferences != null ? AppUtils.sharedPreferences.getBoolean("top:priority", true) : true;
            if (topPriority) {
                if (AppUtils.sharedPreferences != null) {
                    AppUtils.sharedPreferences.edit().putBoolean("top:priority", false).apply();
                }
            }
        }
    }

    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public List<Category> getCategories() {
        return categories;
    }

    public int getSrc() {
        return src;
    }

    @Override
    public String getVersion() {
        return version;
    }

    public void setCategories(List<AllFactory.Category> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public static class Category {
        public List<CommonData> datas;
        public String name;
        public int stepOne = 1;
        public int stepOffset = 10;

        public Category() {
            datas = new ArrayList<>();
        }

        public List<CommonData> getDatas() {
            return datas;
        }

        public String getName() {
            return name;
        }

        public int getStepOffset() {
            return stepOffset;
        }

        public int getStepOne() {
            return stepOne;
        }

        public void setDatas(List<CommonData> datas) {
            this.datas = datas;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStepOffset(int stepOffset) {
            this.stepOffset = stepOffset;
        }

        public void setStepOne(int stepOne) {
            this.stepOne = stepOne;
        }
    }
}
