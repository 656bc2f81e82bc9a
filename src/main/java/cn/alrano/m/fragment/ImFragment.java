/*
 * Empty fragment that takes every behaviour from BaseFragment unchanged.
 */
package cn.alrano.m.fragment;

public class ImFragment extends BaseFragment {

}
