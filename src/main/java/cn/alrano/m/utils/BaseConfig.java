package cn.alrano.m.utils;

/**
 * 基础配置标记接口(实现类: BaseActivity、BaseFragment、GoUtils 等)
 */
public interface BaseConfig {
}
