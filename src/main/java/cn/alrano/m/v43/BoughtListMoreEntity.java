/*
 * Footer row entity; BoughtListFragment sets its view type to 36 or 37.
 */
package cn.alrano.m.v43;

import cn.alrano.m.model.CommonViewEntity;

public class BoughtListMoreEntity extends CommonViewEntity {
}
