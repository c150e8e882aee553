/*
 * Supplies the home pager with fourteen tabs, each a WebFragment opening one cpu.baidu.com channel
 * URL. The constructor fills tabItems, getFragments turns each item's URL into a fragment, and
 * getPageTitle reads the title at the same index, so the two stay in step.
 */
package com.brirodor.recorder.cpu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brirodor.recorder.cpu.fragment.WebFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed list of tabs. Page i's fragment and its title both come from tabItems at index i, so list
 * order is tab order.
 */
public class MainAdapter extends FragmentAdapter {

    /**
     * Filled once in the constructor and never changed afterwards, so page count and titles stay
     * fixed.
     */
    private List<Item> tabItems=new ArrayList<>();

        public MainAdapter(FragmentManager fm) {
            super(fm);
            // Item takes the title first and the URL second, which is the reverse of its field
            // order.
            tabItems.add(new Item("推荐","https://cpu.baidu.com/1022/YOUR_CPU_APP_ID?scid=79667"));
            tabItems.add(new Item("热点","https://cpu.baidu.com/1021/YOUR_CPU_APP_ID?scid=79670"));
            tabItems.add(new Item("视频","https://cpu.baidu.com/1085/YOUR_CPU_APP_ID?scid=79668"));
            tabItems.add(new Item("娱乐","https://cpu.baidu.com/1001/YOUR_CPU_APP_ID?scid=79669"));
            tabItems.add(new Item("热搜","https://cpu.baidu.com/1090/YOUR_CPU_APP_ID?scid=79671"));
            tabItems.add(new Item("本地","https://cpu.baidu.com/1080/YOUR_CPU_APP_ID?scid=79675"));
            tabItems.add(new Item("美女","https://cpu.baidu.com/1024/YOUR_CPU_APP_ID?scid=79676"));
            tabItems.add(new Item("游戏","https://cpu.baidu.com/1040/YOUR_CPU_APP_ID?scid=79680"));
            tabItems.add(new Item("生活","https://cpu.baidu.com/1035/YOUR_CPU_APP_ID?scid=79679"));
            tabItems.add(new Item("房产","https://cpu.baidu.com/1008/YOUR_CPU_APP_ID?scid=79674"));
            tabItems.add(new Item("体育","https://cpu.baidu.com/1002/YOUR_CPU_APP_ID?scid=79672"));
            tabItems.add(new Item("手机","https://cpu.baidu.com/1005/YOUR_CPU_APP_ID?scid=79673"));
            tabItems.add(new Item("汽车","https://cpu.baidu.com/1007/YOUR_CPU_APP_ID?scid=79677"));
            tabItems.add(new Item("猎奇","https://cpu.baidu.com/1089/YOUR_CPU_APP_ID?scid=79681"));
        }

        @Override
        protected Fragment[] getFragments() {
            // Each call builds new fragments, one per item, in list order.
            Fragment[] items = new Fragment[tabItems.size()];
            for (int i = 0; i < items.length; i++) {
                items[i] = WebFragment.newInstance(tabItems.get(i).getLinkUrl());
            }
            return items;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position outside 0 to 13 throws IndexOutOfBoundsException from the list.
            return tabItems.get(position).getTitle();
        }

        /**
         * Item is an inner class, not a static one, so it can only be created through an adapter
         * instance.
         */
        public class Item{

            private String linkUrl;
            private String title;

            public Item(){}

            public Item(String title, String linkUrl) {
                this.title = title;
                this.linkUrl = linkUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
}
