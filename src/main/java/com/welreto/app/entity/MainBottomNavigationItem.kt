package com.welreto.app.entity

import androidx.fragment.app.Fragment

/**
 * 主页面底部导航的一项：菜单 id、页面、标题和图标
 */
data class MainBottomNavigationItem(val id: Int, val fragment: Fragment, val title: Int, val icon: Int)
