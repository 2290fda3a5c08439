/*
 * Numeric ids for user-interface permissions, arranged as a tree of nested interfaces: PLUS,
 * SPACE_MGT with many sub-groups, and COMMON. Members are implicitly public static final ints and
 * nested interfaces are implicitly static, so a value is reached by its full path, e.g.
 * UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.HOUSE_RENT is 23. Names such as ALL, ADD_GOODS,
 * ORDER_MGT, INVITED_CODE and POSTER recur in different groups with different numbers, so the
 * enclosing path decides which id is meant. Ids do not follow declaration order and leave gaps.
 */
package com.nordelin.tjhx.mvp.model.entity;

/**
 * As compile-time constants these ints are copied into each class that reads them, so changing a
 * number here takes effect there only after recompiling. No two ids in this file share a number,
 * so each id maps back to one name.
 */
public interface UIPermissions {

    /**
     * PLUS holds four ids; its ALL (157) is separate from every other group's ALL, and MARKET and
     * PLACE_SHOOTING_ORDER follow as 158 and 159.
     */
    interface PLUS {
        /**
         * 我的创作
         */
        int WORKS_CREATION = 72;
        /**
         * 我的预约市场
         */
        int ALL = 157;
        /**
         * 市场管理（销售端）
         */
        int MARKET = 158;
        /**
         * 空间拍摄报单（销售端）
         */
        int PLACE_SHOOTING_ORDER = 159;

    }

    /**
     * SPACE_MGT mixes loose ids with nested groups; a group's ALL is just another int, and nothing
     * here ties it to its members' values.
     */
    interface SPACE_MGT {

        /**
         * Has no descriptive comment; 477 sits near COMMISSION_PLAN (474) and
         * COMMISSION_PLAN_INVOLVED (480), though the ids are not consecutive.
         */
        int MY_MUSIC_MGT = 477;
        /**
         * 报佣计划
         */
        int COMMISSION_PLAN = 474;
        /**
         * 参与山体活动计划
         */
        int COMMISSION_PLAN_INVOLVED = 480;

        /**
         * 我的关注
         */
        int MY_FOLLOWS = 607;
        /**
         * 我的粉丝
         */
        int MY_FANS = 608;

        /**
         * 我的地图管理
         */
        int MY_MAP_MGT = 529;

        /*
         * 足迹中报佣是否显示
         */
        int SHOW_COMMISSION_IN_FOOTMARK = 406;

        /*
         * 详情是否显示报佣、评论
         * 注释1/2不可用
         */
        int SHOW_CONTACT = 409;

        /*
         * 积分钱包
         */
        int WALLET = 35;

        /*
         * 厂商实拍订单
         */
        int UNRECEIPTED_PROJECTS = 36;

        /*
         * 分配拍摄订单
         */
        int ALLOCATED_SHOOTING_ORDER = 41;

        /*
         * 厂商拍摄需求报单
         */
        int RELEASED_SHOOTING_DEMAND = 40;

        /*
         * 图景秀管理
         */
        int TUJINGXIU = 42;

        /*
         * 空间拍摄报单
         */
        int PLACE_HOUSE_SHOOTING_ORDER = 43;

        /*
         * 推广管理
         */
        int PROMOTION_TASK = 134;

        /*
         * 接单更过
         */
        int TASK_HALL = 135;

        /*
         * 商品发布管理
         */
        int MERCHANDISE_RELEASE_MGT = 263;

        /*
         * 客户推广
         */
        int CUSTOMER_PROMOTION = 306;

        /*
         * 空间说明
         */
        interface SPACE_INSTRUCTIONS {
            /**
             * SPACE_INSTRUCTIONS.ALL is 44, while HOME_RENOVATION and HOUSE_RENTING are 133 and
             * 132, in reverse of their declaration order.
             */
            int ALL = 44;
            /*
             * 家装说明
             */
            int HOME_RENOVATION = 133;
            /*
             * 出租房说明
             */
            int HOUSE_RENTING = 132;
        }

        /*
         * 推广说明
         */
        int PROMOTION_INSTRUCTIONS = 45;
        
        /**
         * 广告系统占位
         */
        interface AD_WALLET {
            /**
             * AD_WALLET.ALL (276) and RECORDS_POSITION (287) are not adjacent; AD_MGT.ALL,
             * declared next, takes 288.
             */
            int ALL = 276;
            /**
             * 点位收益
             */
            int RECORDS_POSITION = 287;
        }

        interface AD_MGT {
            int ALL = 288;
        }

        int BUSINESS_PAY = 274;

        /**
         * AD_ORDER_PLACE here is a nested interface whose ALL is 290, while
         * CUSTOMERS_MGT.AD_ORDER_PLACE is a plain int of 299.
         */
        interface AD_ORDER_PLACE {
            /* 广告点位下单 */
            int ALL = 290;
        }

        /**
         * MODE_MONEY (540) and MODE_AREA (539) are two separate constants whose numbers run
         * opposite to declaration order.
         */
        interface DATA_PLAN {
            /**
             * 数据方案
             */
            int ALL = 292;
            /**
             * 金额模式
             */
            int MODE_MONEY = 540;
            /**
             * 面积模式
             */
            int MODE_AREA = 539;
        }

        /**
         * INCOMES.ALL is 37; most entries take 126 to 130 or 309, 311 and 312, with SIGNATURE
         * nested one level deeper.
         */
        interface INCOMES {
            int ALL = 37;
            /**
             * 报佣
             */
            int TAKE_ORDERS = 126;

            /**
             * 项目
             */
            int PROJECT = 127;

            /**
             * 项目推广
             */
            int PROJECT_PROMOTION = 128;
            /**
             * 流量推广
             */
            int FLOW_PROMOTION = 129;

            /**
             * 经销收益
             */
            int MIDDLE_SALE = 130;

            /**
             * 商家销售
             */
            int MERCHANT_SALE = 309;
            /**
             * 商家推广
             */
            int MERCHANT_PROMOTION = 311;
            /**
             * 商品推广
             */
            int GOODS_PROMOTION = 312;

            /**
             * 广告位推广
             */
            int AD_POSITION_PROMOTION = 291;
            /**
             * 广告任务
             */
            int AD_TASK = 297;

            /**
             * 同行联盟
             */
            int ALLIED_GOODS_PROMOTION = 397;

            /**
             * 企业项目
             */
            int ENTERPRISE_PROJECT = 404;

            /**
             * 工艺师签约
             */
            interface SIGNATURE {
                /**
                 * Reached as SPACE_MGT.INCOMES.SIGNATURE.ALL, three nested levels below
                 * UIPermissions, with FIRST next at 396.
                 */
                int ALL = 395;
                /* 一级签约 */
                int FIRST = 396;

                /**
                 * SECOND (541) is far from FIRST (396), so one id cannot be derived from the other
                 * by arithmetic.
                 */
                int SECOND = 541;
            }
        }


        /**
         * MERCHANT_MGT and its nested CLERK_MENU reuse several names with separate ids, so
         * MERCHANT_MGT.ADD_GOODS (259) and MERCHANT_MGT.CLERK_MENU.ADD_GOODS (320) are different
         * permissions.
         */
        interface MERCHANT_MGT {
            /*
             * 商家管理
             */
            int ALL = 258;
            /*
             * 商家管理-添加商品
             */
            int ADD_GOODS = 259;
            /*
             * 商家管理-订单管理
             */
            int ORDER_MGT = 260;
            /*
             * 商家管理-商品列表
             */
            int GOODS_LIST = 261;
            /*
             * 商家管理-店员管理
             */
            int CLERK_MGT = 262;
            /*
             * 商家管理-商家通知
             */
            int MERCHANT_NOTICE = 317;
            /*
             * 分享商品列表
             */
            int SHARE_GOODS_LIST = 429;
            /*
             * 在售商品管理
             */
            int SELL_GOODS_MGT = 405;

            /*
             * 售后处理
             */
            int AFTER_SALE_PROCCESSING = 318;
            /*
             * 我的推广
             */
            int PROMOTION_MGT = 39;
            /*
             * 第三方服务
             */
            interface THIRD_PARTY_SERVICE {
                /**
                 * Three consecutive ids: 467 for ALL, then 468 and 469 for the two members.
                 */
                int ALL = 467;
                /**
                 * 德邦
                 */
                int DEPPON = 468;
                /**
                 * 顽时富
                 */
                int WANSHIFU = 469;
            }

           
             /*
             * 店员操作
             */
            interface CLERK_MENU {
                /**
                 * CLERK_MENU fills 319 to 325, but GOODS_LIST is 321 while ORDER_MGT is 322, and
                 * MERCHANT_NOTICE is 324 while AFTER_SALE_PROCCESSING is 325, so declaration order
                 * is no guide to value.
                 */
                int ALL = 319;
                /*
                 * 商家管理-添加商品
                 */
                int ADD_GOODS = 320;
                /*
                 * 商家管理-订单管理
                 */
                int ORDER_MGT = 322;
                /*
                 * 商家管理-商品列表
                 */
                int GOODS_LIST = 321;
                /**
                 * 商家管理-推广管理
                 */
                int PROMOTION_MGT = 323;
                /*
                 * 售后处理
                 */
                int AFTER_SALE_PROCCESSING = 325;
                /*
                 * 商家通知
                 */
                int MERCHANT_NOTICE = 324;
            }
        }

        /**
         * TUJINGKA takes the block 253 to 257: ALL first, then its four members in declaration
         * order.
         */
        interface TUJINGKA {
            int ALL = 253;
            /**
             * 我的视频订单
             */
            int MY_ORDERS = 254;
            /*优惠租房*/
            int PREFERENTIAL_RENT_HOUSE = 255;
            /*优惠购房*/
            int PREFERENTIAL_BUY_HOUSE = 256;
            /*线上购物*/
            int PREFERENTIAL_ONLINE_SHOPPING = 257;
        }

        /**
         * CUSTOMERS_MGT mixes plain ids with two nested groups, CUSTOMER_DAIHUO_MGT and
         * AUTH_AUDIT, the latter holding only ALL (295).
         */
        interface CUSTOMERS_MGT {
            int ALL = 38;
            // 代货商品管理
            interface CUSTOMER_DAIHUO_MGT {
                /**
                 * ADD_GOODS here is 471, distinct from both ADD_GOODS ids under MERCHANT_MGT.
                 */
                int ALL = 470;
                // 代货商品管理添加
                int ADD_GOODS = 471;
            }
            /**
             * 厂商客户
             */
            int CUSTOMER_LIST = 131;

            /*
             * 添加笔记
             */
            int NOTES = 305;
            /*
             * 空间设置
             */
            int SPACE_SETTING = 303;
            /*生成代金券*/
            int GENERATE_COUPON = 314;
            /*虚拟拍摄下单*/
            int VR_ORDER_PLACE = 300;
            /*分配虚拟拍摄订单*/
            int ASSIGN_VR_ORDERS = 301;
            /*工艺师作品审核*/
            int WORKS_AUDIT = 296;
            /*授权审核*/
            interface AUTH_AUDIT {
                int ALL = 295;
            }
            /*广点点位下单*/
            int AD_ORDER_PLACE = 299;
            /*商品管理*/
            int GOODS_MGT = 313;
            /*邀请码*/
            int INVITED_CODE = 344;

            /**
             * 联系客户，拨打电话模块
             */
            int DISP_PHONE = 8;
        }

        /**
         * VISITORS.ALL is 34 while its members are CONTACTS 7 and LOG 125, so a group's ALL need
         * not be near its members' ids.
         */
        interface VISITORS {
            int ALL = 34;
            /*
             * 联系访客
             */
            int CONTACTS = 7;
            /**
             * 访客日志
             */
            int LOG = 125;
        }

        /**
         * WORKS_MGT and its nested groups span ids 4 to 530; DELETE, DIRECTIONAL_SELL, COPY,
         * DISTRIBUTE and PROMOTION have no descriptive comment.
         */
        interface WORKS_MGT {
            /** 作品管理 */
            int ALL = 33;

            int DELETE = 119;

            /**置顶/取消置顶*/
            int STICK = 120;

            /**作品下架/上架*/
            int WORKS_OPEN_CLOSE = 121;

            int PLATFORM_ON_DOWN_SHELVES = 122;

            /**分享*/
            int SHARE = 123;

            int DIRECTIONAL_SELL = 104;

            int COPY = 4;

            int DISTRIBUTE = 105;

            /** 市场上/下架 */
            int MARKET_ON_DOWN_SHELVES = 103;

            /*地图上下线*/
            int MAP_ON_OFF_LINE = 530;

            int PROMOTION = 268;

            /*设置监控密码*/
            int MONITORING_PASSWORD = 527;

            /*作品广告点位点击单价*/
            int AD_CLICK_UNIT_PRICE = 286;

            /**
             * EDIT.ALL is 106; its TAG group one level deeper has ALL 114.
             */
            interface EDIT {
                /*编辑作品*/
                int ALL = 106;

                /*语音合成*/
                int SPEECH_SYNTHESIS = 294;

                /**
                 * TAG values come from scattered ranges (21 to 26, 114 to 118, 264, 315, 430,
                 * 431), so a tag's id cannot be computed from its position.
                 */
                interface TAG {
                    int ALL = 114;
                    int WHOLESALE_MARKET = 116; //批发市场
                    int VR_STORE = 117; //VR门店
                    int FLYING_CITY = 118; //飞向同城
                    int COMMUNITY_LIFE = 315; //社区生活
                    int HOME_OF_WEIMEI = 431; //唯美之家
                    int AGENCY_FIND_HOUSE = 430; //经纪人找房
                    int DECORATION = 264; //家装设计
                    int HOUSE_RENT = 23; //出租房
                    int HOME_RENOVATION = 22; //家装室内
                    int CUSTOMIZED = 21; //定制家具
                    int TRAVEL_VACATION = 25;
                    int DELICACY = 24; //美食人
                    int HOTEL_HOMESTAY = 26; //酒店民宿
                    int AD_PROMOTION = 115;
                }
            }
        }

        /**
         * SPACE_IMAGE_MGT ids run 86 to 102 with CERTIFICATION inside; only COMPANY and OTHERS
         * (203, 204) fall outside that run.
         */
        interface SPACE_IMAGE_MGT {
            int ALL = 86;
            /** 摄影师：城市管理 */
            int MY_CITY_MGT = 93;
            /** 摄影师：入驻设置 */
            int ONLINE_STORE_MGT = 94;
            /** 摄影师：入驻设置：注册摄影师*/
            int SETTLEMENT_PHOTOGRAPHER = 95;
            /** 摄影师：入驻设置：注册普通会员*/
            int SETTLEMENT_NORMAL = 96;
            /**
             * CERTIFICATION.ALL is 87; AGENCY through CAMERIST take 88 to 92 in order, then
             * COMPANY 203 and OTHERS 204.
             */
            interface CERTIFICATION {
                int ALL = 87;
                int AGENCY = 88;
                int VR_COUNSELOR = 89;
                int LANDLORD = 90;
                int MERCHANT = 91;
                int CAMERIST = 92;
                /*企业认证*/
                int COMPANY = 203;
                /*其他*/
                int OTHERS = 204;

            }

            /*昵称*/
            int NICKNAME = 97;

            /*头像*/
            int AVATAR = 98;

            /*邀请码*/
            int INVITED_CODE = 99;

            /*空间管理-地区*/
            int REGION = 100;

            /*空间管理-空间介绍*/
            int INTRODUCE = 101;

            /*空间管理-微信公众号*/
            int WECHAT = 102;

        }

        /**
         * 摄影师：生成海报
         */
        interface POSTER {
            /**
             * POSTER here is a nested interface with ids 355 to 358, whereas COMMON.POSTER (302)
             * and SPACE_SHARE.POSTER (435) are plain ints of the same simple name.
             */
            int ALL = 355;
            /**
             * 摄影师:空间海报
             */
            int MERCHANT_MARKETING_MATERIAL = 356;
            /**
             * 摄影师:作品海报
             */
            int TALENT_MARKETING_MATERIAL = 357;
            /**
             * 营销：履约活动
             */
            int PROMOTION_MARKETING_MATERIAL = 358;
        }

        /**
         * 摄影师：空间自定义分享
         */
        interface SPACE_SHARE {
            /*
             * 空间分享
             */
            int ALL = 408;
            /*
             * 微官网
             */
            int MICRO_OFFICIAL_WEBSITE = 434;
            /*
             * 生成海报
             */
            int POSTER = 435;
            /*
             * 生成小程序码
             */
            int MINI_CODE = 436;
            /* 生成电子名片 */
            int BUSINESS_CARD = 437;
        }

        /*
         *  摄影师：获取认证用户
         */
        interface ACQUIRE_CERTIFIED_CUSTOMER {
            /**
             * The share ids 398 to 401 are consecutive, but INVITED_CODE_SHARE_SINGLE_GOODS jumps
             * to 422.
             */
            int ALL = 316;
            /*分享我的空间页面*/
            int INVITED_CODE_SHARE_MY_SPACE = 398;
            /*分享别人的空间页面*/
            int INVITED_CODE_SHARE_OTHERS_SPACE = 399;
            /*分享标签主页*/
            int INVITED_CODE_SHARE_TAG_DETAIL = 400;
            /*分享图景页*/
            int INVITED_CODE_SHARE_PROJECT_DETAIL = 401;
             /*分享单品商详页*/
            int INVITED_CODE_SHARE_SINGLE_GOODS = 422;
        }

        /**
         * 装修流程
         */
        int DECORATION_MGT = 463;

        /**
         * 商详报价
         */
        int DECORATION_SERVICE_MARKET = 458;
        /**
         * 设计报价管理
         */
        int DESIGN_QUOTATION_MGT = 459;
        /**
         * 点云管理
         */
        int POINT_CLOUD_MGT = 460;
        /**
         * 报价列表
         */
        int QUOTATION_LIST = 462;
        /**
         * 报价管理（装修报价管理）
         */
        int QUOTATION_MGT = 443;
        /**
         * 销售线索
         */
        int SALES_LEAD = 464;
        /**
         * 已发送合同
         */
        int SENT_CONTRACTS = 465;
        /**
         * 已接收合同
         */
        int RECEIVED_CONTRACTS = 466;
    }

    /**
     * COMMON sits beside PLUS and SPACE_MGT at the top level; its BUSINESS_CARD (304) differs from
     * SPACE_SHARE.BUSINESS_CARD (437).
     */
    interface COMMON {
        /*名片*/
        int BUSINESS_CARD = 304;
        /*海报*/
        int POSTER = 302;
        /**
         * UGC评论按钮是否显示
         */
        int WORKS_COMMENT = 252;
    }
}
