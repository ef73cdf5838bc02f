package com.emilsjolander.components.StickyListHeaders;

public final class R
{
  public static final class attr
  {
    public static final int areHeadersSticky = 2130771968;
  }

  public static final class id
  {
    public static final int __stickylistheaders_list_view = 2131099650;
    public static final int __stickylistheaders_header_view = 2131099648;
    public static final int __stickylistheaders_list_item_view = 2131099649;
    public static final int __stickylistheaders_wrapper_view = 2131099652;
    public static final int __stickylistheaders_divider_view = 2131099651;
  }

  public static final class styleable
  {
    public static final int[] StickyListHeadersListView = { 2130771968 };
    public static final int StickyListHeadersListView_areHeadersSticky = 0;
  }
}
