package brarerex.net.sports.network;

import android.content.Context;
import android.util.Log;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import com.google.gson.Gson;

import brarerex.net.sports.bean.Address;
import brarerex.net.sports.bean.Search;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.db.greendao.User;
import brarerex.net.sports.utils.JsonRequestParams;
import brarerex.net.sports.utils.MD5Utils;

/**
 *网络请求接口
 */
public class HttpResultClient {

	
	/**
	 * 根据key选择去获取value值的地区
	 */
	public void region(Integer type,final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams() ;
		if (type!=null) {
			requestParams.put("id", type);
		}
		ApiHttpClient.postNoReconnection("http://203.0.113.10/APP/Customer/pca", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 根据选择的地区的id保存地区
	 */
	public void saveRegion(String proId,String cityId, String areaId,final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		requestParams.put("token", SportsApplication.getInstance().getCurrentUser().getToken());
		if (proId!=null) {
			requestParams.put("proId", proId);
		}
		if (cityId!=null) {
			requestParams.put("cityId", cityId);
		}
		requestParams.put("areaId", areaId);
		ApiHttpClient.postNoReconnection("http://203.0.113.10/APP/User/saveAddress", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}

	/**
	 * 短信短信验证码
	 */
	public void verificationCode(String to, final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		requestParams.put("to", to);
		ApiHttpClient.postNoReconnection("http://203.0.113.10/APP/Customer/reg_send", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 注册接口
	 */
	public void register(String yzm,String mobile,String inviter, final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		requestParams.put("yzm", yzm);
		requestParams.put("mobile", mobile);
		requestParams.put("inviter", inviter);
		System.out.println(requestParams.toString());
		ApiHttpClient.postNoReconnection("http://203.0.113.10/APP/Customer/regcus", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 登录接口(有验证码，手机号或者微信的openID,nickname)
	 */
	public void login(String yzm,String mobile,String openid,String nickname, final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		if (yzm!= null) {
			requestParams.put("yzm", yzm);
			requestParams.put("mobile", mobile);
		}
		if (openid!= null) {
			requestParams.put("openid", openid);
			requestParams.put("nickname", nickname);
		}
		ApiHttpClient.postNoReconnection("http://203.0.113.10/APP/Customer/logincus", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	/**
	 * 登录的验证码
	 */
	public void loginVerificationCode(String to, final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		requestParams.put("to", to);
		ApiHttpClient.postNoReconnection("http://203.0.113.10/APP/Customer/login_send", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 首页
	 */
	public void home(Context context,String sp_id,final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = null;
		if (sp_id!= null) {
			requestParams = new JsonRequestParams();
			requestParams.put("sp_id", sp_id);
		}
		ApiHttpClient.post(context,"http://203.0.113.10/APP/Products/show_index", requestParams != null ? requestParams : null, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 搜索产品
	 */
	public void search(Context context,Search search,final AsyncHttpResponseHandler hand) {
		// 当前时间戳
		long ts = System.currentTimeMillis() / 1000 ;
		search.setTime(ts);
		String sign = "YOUR_APP_KEY" + ts ;
		sign = MD5Utils.get32MD5Value(sign);
		search.setSign(sign);
		Log.e("HttpResponseHandler", new Gson().toJson(search));
		
		String json = new Gson().toJson(search);
		ApiHttpClient.post(context, "http://203.0.113.10/APP/Products/prosearch", new StringEntity(json, "UTF-8"), new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 获取主营品类的接口
	 */
	public void mainProduct(final AsyncHttpResponseHandler hand) {
			ApiHttpClient.post("http://203.0.113.10/APP/Customer/defProduct", null, new ApiHttpClient.AsyncHttpResponseHandler() {
				@Override
				public void onFailure() {
					hand.onFailure();
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					hand.onSuccess(responseBody);
				}
			});
	}
	
	/**
	 * 保存主营品类的接口
	 */
	public void saveMainProduct(String token,String catestr,final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		 requestParams .put("token", token);
		 requestParams .put("catestr", catestr);
		ApiHttpClient.post("http://203.0.113.10/APP/Customer/mainProduct", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 获取个人主营品类接口
	 */
	public void userMainProduct(String token,final AsyncHttpResponseHandler hand) {
			JsonRequestParams requestParams = new JsonRequestParams();
			 requestParams .put("token", token);
			ApiHttpClient.post("http://203.0.113.10/APP/Customer/getusercate", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
				@Override
				public void onFailure() {
					hand.onFailure();
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					hand.onSuccess(responseBody);
				}
			});
	}
	
	/**
	 * 获取用户类型
	 */
	public void userType(final AsyncHttpResponseHandler hand) {
		ApiHttpClient.post("http://203.0.113.10/APP/Customer/getctype", new JsonRequestParams(), new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 分类接口
	 */
	public void classify(final AsyncHttpResponseHandler hand) {
		ApiHttpClient.post("http://203.0.113.10/APP/Customer/category", null,new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 个人信息
	 */
	public void userInfo(final AsyncHttpResponseHandler hand) {
			JsonRequestParams requestParams = new JsonRequestParams();
			 requestParams .put("token", SportsApplication.getInstance().getCurrentUser().getToken());
			ApiHttpClient.post("http://203.0.113.10/APP/User/userInfo", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
				@Override
				public void onFailure() {
					hand.onFailure();
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					hand.onSuccess(responseBody);
				}
			});
	}
	
	/**
	 * 个人详细信息
	 */
	public void detailed(final AsyncHttpResponseHandler hand) {
			JsonRequestParams requestParams = new JsonRequestParams();
			 requestParams .put("token", SportsApplication.getInstance().getCurrentUser().getToken());
			ApiHttpClient.post("http://203.0.113.10/APP/Customer/accInfo", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
				@Override
				public void onFailure() {
					hand.onFailure();
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					hand.onSuccess(responseBody);
				}
			});
	}
	
	/**
	 * 获取要显示的二维码
	 */
	public void myQrCode(final AsyncHttpResponseHandler hand) {
			JsonRequestParams requestParams = new JsonRequestParams();
			 requestParams .put("token", SportsApplication.getInstance().getCurrentUser().getToken());
			ApiHttpClient.post("http://203.0.113.10/APP/User/qrcode", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
				@Override
				public void onFailure() {
					hand.onFailure();
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					hand.onSuccess(responseBody);
				}
			});
	}
	
	/**
	 * 获取销售统计列表
	 */
	public void saleDetail(final AsyncHttpResponseHandler hand) {
			JsonRequestParams requestParams = new JsonRequestParams();
			 requestParams .put("token", SportsApplication.getInstance().getCurrentUser().getToken());
			ApiHttpClient.post("http://203.0.113.10/APP/Customer/tcSale", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
				@Override
				public void onFailure() {
					hand.onFailure();
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					hand.onSuccess(responseBody);
				}
			});
	}
	
	/**
	 * 获取用户账户头部信息
	 */
	public void accountStatic(final AsyncHttpResponseHandler hand) {
			JsonRequestParams requestParams = new JsonRequestParams();
			 requestParams .put("token", SportsApplication.getInstance().getCurrentUser().getToken());
			ApiHttpClient.post("http://203.0.113.10/APP/Customer/accCount", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
				@Override
				public void onFailure() {
					hand.onFailure();
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					hand.onSuccess(responseBody);
				}
			});
	}
	
	
	/**
	 * 订单列表接口
	 */
	public void order(final int page,final int len,int state,final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		 requestParams .put("token", SportsApplication.getInstance().getCurrentUser().getToken());
		 requestParams .put("page", page);
		 requestParams .put("len", len);
		 requestParams .put("state", state);
		ApiHttpClient.post("http://203.0.113.10/APP/Order/index", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 收货地址列表
	 */
	public void addressList (final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		requestParams.put("token", SportsApplication.getInstance().getCurrentUser().getToken());
		ApiHttpClient.post("http://203.0.113.10/APP/User/reciveAddr", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 收货地址添加
	 */
	public void addressAdd (String areaid,String addr,String expressWay , String mobile,String people,final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		requestParams.put("token", SportsApplication.getInstance().getCurrentUser().getToken());
		requestParams.put("areaid", areaid);
		requestParams.put("addr", addr);
		requestParams.put("mobile", mobile);
		requestParams.put("expressWay", expressWay);
		requestParams.put("people", people);
		ApiHttpClient.post("http://203.0.113.10/APP/Customer/addShAddress", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 删除收货地址
	 */
	public void deleteAddress (String shaddr_id,final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		requestParams.put("token", SportsApplication.getInstance().getCurrentUser().getToken());
		requestParams.put("shaddr_id", shaddr_id);
		ApiHttpClient.post("http://203.0.113.10/APP/Customer/delShAddress", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 修改收货地址
	 */
	public void changeAddress (String areaid,Address p,final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		requestParams.put("token", SportsApplication.getInstance().getCurrentUser().getToken());
		requestParams.put("areaid", areaid);
		requestParams.put("addr", p.getStreet());
		requestParams.put("mobile", p.getPhone());
		requestParams.put("people", p.getName());
		requestParams.put("shaddr_id", p.getId());
		System.out.println("修改收货地址----------> " + requestParams.toString());
		ApiHttpClient.post("http://203.0.113.10/APP/Customer/saveShAddress", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 获取交易现场的红章图
	 */
	public void cateStamp (final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		ApiHttpClient.postNoLoading("http://203.0.113.10/APP/Stamp/CateStamp",  requestParams,new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 获取重磅推荐的品类
	 */
	public void homeIndexStamp (final AsyncHttpResponseHandler hand) {
		ApiHttpClient.postNoLoading("http://203.0.113.10/APP/Products/indexStamp", null, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 已收藏列表接口
	 */
	public void collectionList (String token , final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		requestParams .put("token", token);
		ApiHttpClient.post("http://203.0.113.10/APP/Products/Collectionlist", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] getJson) {
				hand.onSuccess(getJson);
			}
		});
	}
	
	/**
	 * 收藏商品接口
	 */
	public void collection (String token , int product_id,final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		requestParams .put("token", token);
		requestParams .put("product_id", product_id);
		ApiHttpClient.postNoLoading("http://203.0.113.10/APP/Products/Collection", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] getJson) {
				hand.onSuccess(getJson);
			}
		});
	}
	
	/**
	 * 收藏夹接口
	 */
	public void colpladd (String token, String str ,final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		requestParams .put("token", token);
		requestParams .put("str", str);
		ApiHttpClient.postNoReconnection("http://203.0.113.10/APP/Products/Colpladd", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] getJson) {
				hand.onSuccess(getJson);
			}
		});
	}
	
	/**
	 * 获取商品的详细信息
	 */
	public void commod (String product_id,final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		User user = SportsApplication.getInstance().getCurrentUser();
		if (user != null) {
			requestParams.put("token", user.getToken());
		}
		requestParams.put("product_id", product_id);
		ApiHttpClient.post("http://203.0.113.10/APP/Products/getproInfo", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 商品添加购物车
	 */
	public void addCommodInCart(String token, int product_id, int num, double price, final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		requestParams .put("token", token);
		requestParams .put("product_id", product_id);
		requestParams .put("num", num);
		requestParams .put("price", price);
		ApiHttpClient.post("http://203.0.113.10/APP/Cart/innerCart", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 移除购物车中的商品
	 */
	public void removeCommod(String product_id,final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		requestParams .put("token", SportsApplication.getInstance().getCurrentUser().getToken());
		requestParams .put("product_id", product_id);
		ApiHttpClient.post("http://203.0.113.10/APP/Cart/delCart", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] getJson) {
				hand.onSuccess(getJson);
			}
		});
	}
	
	/**
	 * 获取购物车数据
	 */
	public void notOrder(final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		requestParams .put("token", SportsApplication.getInstance().getCurrentUser().getToken());
		System.out.println("购物车接口:    http://203.0.113.10/APP/Cart/cartList");
		System.out.println("购物车接口携带参数:    "+ requestParams.toString());
		ApiHttpClient.post("http://203.0.113.10/APP/Cart/cartList", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 刷新购物车中其中的数量
	 */
	public void refreshCar(int product_id,int num ,double price,final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		requestParams .put("token", SportsApplication.getInstance().getCurrentUser().getToken());
		requestParams .put("product_id", product_id);
		requestParams .put("num", num);
		requestParams .put("price", price);
		ApiHttpClient.postNoLoading("http://203.0.113.10/APP/Cart/updateCart", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 将属性交给服务器进行计算，得多子到商品的最终结果
	 */
	public void getPrice(String goods_id,String str,final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		requestParams .put("token", SportsApplication.getInstance().getCurrentUser().getToken());
		requestParams .put("goods_id", goods_id);
		requestParams .put("str", str);
		ApiHttpClient.postNoReconnection("http://203.0.113.10/APP/Products/getprice", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 微信登录获取绑定手机的验证码
	 */
	public void getWeChatSend(String to,final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		requestParams.put("to", to);
		ApiHttpClient.post("http://203.0.113.10/APP/Customer/wfm_send", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 微信登录的绑定接口
	 * @param yzm 验证码
	 * @param mobile 手机号码
	 * @param openid 身份识别码
	 * @param nickname 微信昵称
	 * @param hand 回调
	 */
	public void weChatBind(String yzm,String mobile,String openid,String nickname,final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		requestParams.put("yzm", yzm);
		requestParams.put("mobile", mobile);
		requestParams.put("openid", openid);
		requestParams.put("nickname", nickname);
		ApiHttpClient.post("http://203.0.113.10/APP/Customer/wechatForMobile", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	
	/**
	 * 确认订单时，去后台获得数据
	 * @param context   context
	 * @param postStr
	 * @param hand
	 */
	public void submitOrder(Context context, String postStr,AsyncHttpResponseHandler hand){
		StringEntity entity = null;
		try {
			entity = new StringEntity(postStr, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		ApiHttpClient.post(context, "http://203.0.113.10/APP/Cart/prepareOrder",entity, new ApiHttpClient.AsyncHttpResponseHandler() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] getJson) {
				hand.onSuccess(getJson);
			}
			
			@Override
			public void onFailure() {
				hand.onFailure();
			}
		});
	}
	
	/**
	 * 创建订单
	 * @param context
	 * @param postStr
	 * @param hand
	 */
	public void createOrder(Context context,String postStr, AsyncHttpResponseHandler hand) {
		StringEntity entity = null;
		try {
			entity = new StringEntity(postStr, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		ApiHttpClient.post(context, "http://203.0.113.10/APP/Order/create", entity, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	/**
	 * 支付订单
	 */
	public void payOrder(String order_id,int pay_type,String use_balance,final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		requestParams .put("id", order_id);
		if (pay_type != -1) {
			requestParams .put("pay_type", pay_type);
		}
		requestParams .put("use_balance", use_balance);
		requestParams.put("token", SportsApplication.getInstance().getCurrentUser().getToken());
		System.out.println(requestParams.toString());
		ApiHttpClient.postNoReconnection("http://203.0.113.10//APP/Order/pay", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 支付完成后告诉后台支付完成
	 */
	public void payOk(int order_id,final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		 requestParams .put("token", SportsApplication.getInstance().getCurrentUser().getToken());
		 requestParams .put("order_id", order_id);
		ApiHttpClient.post("http://203.0.113.10/APP/Order/payok", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 再来一单
	 */
	public void againOrder(String id,final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		requestParams.put("token", SportsApplication.getInstance().getCurrentUser().getToken());
		requestParams.put("id", id);
		ApiHttpClient.postNoReconnection("http://203.0.113.10/APP/Order/again", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 取消订单
	 */
	public void cancelOrder(String id,String note,final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		requestParams.put("token", SportsApplication.getInstance().getCurrentUser().getToken());
		requestParams.put("id", id);
		requestParams.put("note", note);
		ApiHttpClient.post("http://203.0.113.10/APP/Order/cancel", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	/**
	 * 获取多属性下的商品信息
	 */
	public void allAttribute(String product_id,String goods_id,final AsyncHttpResponseHandler hand) {
		JsonRequestParams requestParams = new JsonRequestParams();
		requestParams.put("product_id", product_id);
		requestParams.put("goods_id", goods_id);
		System.out.println("------------->  " + requestParams.toString());
		ApiHttpClient.postNoLoading("http://203.0.113.10//APP/Products/p_attrs", requestParams, new ApiHttpClient.AsyncHttpResponseHandler() {
			@Override
			public void onFailure() {
				hand.onFailure();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hand.onSuccess(responseBody);
			}
		});
	}
	
	
	/**
	 * 将字符串中的unicode转义序列还原为字符
	 */
	public String convert(String utfString){  
		StringBuilder sb = new StringBuilder();  
		int i = -1;  
		int pos = 0;  

		while((i=utfString.indexOf("\\u", pos)) != -1){  
			sb.append(utfString.substring(pos, i));  
			if(i+5 < utfString.length()){  
				pos = i+6;  
				try {
					sb.append((char)Integer.parseInt(utfString.substring(i+2, i+6), 16));
				} catch (NumberFormatException e) {
					// 不是转义，原样保留
					sb.append(utfString.substring(i, i+2));
					pos = i+2;
				}
			} else {
				// 末尾不完整的转义原样保留
				pos = i;
				break;
			}
		}  
		sb.append(utfString.substring(pos));
		return sb.toString();  
	}  

}
