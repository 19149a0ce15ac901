/*
 * Declares the Retrofit interface for the app's web service. Every method but one POSTs
 * form-encoded fields, and most of them send a token field. The Kotlin default on each type
 * parameter lets callers leave the action name out. Most methods return RxJava Observables.
 * registerUser, getAllCities, updateProfile, sendCrashReport and sendTokenFireBase return Retrofit
 * Calls instead, and these send nothing until the caller runs execute or enqueue.
 */
package com.zalrirex.alireza.khatoon.api

import io.reactivex.Observable
import com.zalrirex.alireza.khatoon.model.api.AllCities
import com.zalrirex.alireza.khatoon.model.api.CancelOrder
import com.zalrirex.alireza.khatoon.model.api.ChangeBookTime
import com.zalrirex.alireza.khatoon.model.api.Credit
import com.zalrirex.alireza.khatoon.model.api.DaySchedule
import com.zalrirex.alireza.khatoon.model.api.Holiday
import com.zalrirex.alireza.khatoon.model.api.IncreaseCredit
import com.zalrirex.alireza.khatoon.model.api.Introduce
import com.zalrirex.alireza.khatoon.model.api.Login
import com.zalrirex.alireza.khatoon.model.api.LoginVerify
import com.zalrirex.alireza.khatoon.model.api.Messages
import com.zalrirex.alireza.khatoon.model.api.Order
import com.zalrirex.alireza.khatoon.model.api.Register
import com.zalrirex.alireza.khatoon.model.api.SendComment
import com.zalrirex.alireza.khatoon.model.api.SendTokenFireBase
import com.zalrirex.alireza.khatoon.model.api.Signup
import com.zalrirex.alireza.khatoon.model.api.Slider
import com.zalrirex.alireza.khatoon.model.api.Update
import com.zalrirex.alireza.khatoon.model.api.UpdateProfile
import com.zalrirex.alireza.khatoon.model.api.UserCredit
import com.zalrirex.alireza.khatoon.model.api.UserOrders
import com.zalrirex.alireza.khatoon.util.uncaughtexception.CrashReport
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

// Every call goes to the same endpoint; the "type" query parameter selects the action.
interface ApiService {

    /**
     * type has no default here, so the caller must pass the action name. The result is a Call, not
     * an Observable.
     */
    @FormUrlEncoded
    @POST(".")
    fun registerUser(@Field("mob") mobile: String,
                     @Field("email") email: String,
                     @Field("nation_code") nationalCode: String,
                     @Query("type") type: String): Call<Register>

    @FormUrlEncoded
    @POST(".")
    fun contactUs(@Field("token") token: String,
                  @Field("subject") subject: String,
                  @Field("desc") description: String,
                  @Query("type") type: String? = "contact-us"): Observable<Introduce>

    /**
     * This is the first login step and sends only the mobile number. loginVerifyUser then sends
     * the same mob field together with a code.
     */
    @FormUrlEncoded
    @POST(".")
    fun loginUser(@Field("mob") phone: String,
                  @Query("type") type: String? = "login"): Observable<Login>

    @FormUrlEncoded
    @POST(".")
    fun loginVerifyUser(@Field("mob") mobile: String,
                        @Field("code") code: String,
                        @Query("type") type: String? = "login-verify"): Observable<LoginVerify>

    /**
     * This uses the same update-profile action as updateProfile, but it sends only the two names
     * and returns Observable<Signup> rather than a Call.
     */
    @FormUrlEncoded
    @POST(".")
    fun signupUser(@Field("token") token: String,
                   @Field("firstName") firstName: String,
                   @Field("lastName") lastName: String,
                   @Query("type") type: String? = "update-profile"): Observable<Signup>

    @FormUrlEncoded
    @POST(".")
    fun getCredit(@Field("token") token: String, @Query("type") type: String? = "get-credit"): Observable<Credit>

    /**
     * type has no default, so each caller chooses the action string.
     */
    @FormUrlEncoded
    @POST(".")
    fun getSlider(@Field("token") token: String, @Query("type") type: String?): Observable<Slider>

    /**
     * cPage picks the page of results. getUserOrders and getUserCredits page the same way.
     */
    @FormUrlEncoded
    @POST(".")
    fun getMessages(@Field("token") token: String,
                    @Field("cPage") cPage: Int,
                    @Query("type") type: String? = "messages"): Observable<Messages>

    /**
     * The date goes as three separate integers plus hid. hid is a String here and in setOrder, but
     * an Int in sendComment.
     */
    @FormUrlEncoded
    @POST(".")
    fun getDaySchedule(@Field("token") token: String, @Field("hid") hid: String,
                       @Field("cYear") cYear: Int, @Field("cMonth") cMonth: Int,
                       @Field("cDay") cDay: Int, @Query("type") type: String? = "day-schedule"): Observable<DaySchedule>

    @GET(".")
    fun getHolidays(@Query("type") type: String? = "holidays"): Observable<Holiday>

    /**
     * Every field is a non-null String, including coupon, bank and usingCredit, so the caller must
     * supply a value for each one even when it is not used.
     */
    @FormUrlEncoded
    @POST(".")
    fun setOrder(@Field("token") token: String,
                 @Field("hid") hid: String,
                 @Field("services") service: String,
                 @Field("payMethod") payMethod: String,
                 @Field("usingCredit") usingCredit: String,
                 @Field("bookingTime") bookingTime: String,
                 @Field("coupon") coupon: String,
                 @Field("bank") bank: String,
                 @Query("type") type: String? = "order"): Observable<Order>

    /**
     * lastUpdateTime is sent as a Long, written into the form body as its decimal text.
     */
    @FormUrlEncoded
    @POST(".")
    fun checkUpdate(@Field("token") token: String,
                    @Field("lastUpdateTime") lastUpdateTime: Long,
                    @Query("type") type: String? = "update"): Observable<Update>

    /**
     * status is sent alongside the page number.
     */
    @FormUrlEncoded
    @POST(".")
    fun getUserOrders(@Field("token") token: String,
                      @Field("cPage") cPage: Int,
                      @Field("status") status: String,
                      @Query("type") type: String? = "user-orders"): Observable<UserOrders>


    /**
     * The three ratings are Ints. image travels as a plain String form field, not as a multipart
     * upload.
     */
    @FormUrlEncoded
    @POST(".")
    fun sendComment(@Field("token") token: String,
                    @Field("orderId") orderId: String,
                    @Field("hid") hid: Int,
                    @Field("cleaning") cleaning: Int,
                    @Field("quality") quality: Int,
                    @Field("punctuality") punctuality: Int,
                    @Field("comment") comment: String,
                    @Field("image") image: String,
                    @Query("type") type: String? = "send-comment"): Observable<SendComment>

    /**
     * type is required and the result is a Call.
     */
    @FormUrlEncoded
    @POST(".")
    fun getAllCities(@Field("token") token: String, @Query("type") type: String): Call<AllCities>

    /**
     * The order is identified by orderId as a String, as it is in changeBookOrder and sendComment.
     */
    @FormUrlEncoded
    @POST(".")
    fun cancelOrder(@Field("token") token: String,
                    @Field("orderId") orderId: String,
                    @Query("type") type: String? = "cancel-order"): Observable<CancelOrder>

    /**
     * newTime is passed through as a String. This interface applies no format to it.
     */
    @FormUrlEncoded
    @POST(".")
    fun changeBookOrder(@Field("token") token: String,
                        @Field("orderId") orderId: String,
                        @Field("newTime") newTime: String,
                        @Query("type") type: String? = "change-booking-time"): Observable<ChangeBookTime>

    @FormUrlEncoded
    @POST(".")
    fun getUserCredits(@Field("token") token: String,
                       @Field("cPage") cPage: Int,
                       @Query("type") type: String? = "user-credits"): Observable<UserCredit>

    /**
     * amount is sent as a String, so any number formatting is up to the caller.
     */
    @FormUrlEncoded
    @POST(".")
    fun increaseCredit(@Field("token") token: String,
                       @Field("amount") amount: String,
                       @Query("type") type: String? = "increase-credit"): Observable<IncreaseCredit>

    /**
     * This returns a Call, unlike the Observable-based signupUser, which shares its action.
     */
    @FormUrlEncoded
    @POST(".")
    fun updateProfile(@Field("token") token: String,
                      @Field("firstName") firstName: String,
                      @Field("lastName") lastName: String,
                      @Field("tell") tell: String,
                      @Field("country") country: String,
                      @Field("state") state: String,
                      @Field("city") city: String,
                      @Field("grade") grade: String,
                      @Query("type") type: String? = "update-profile"): Call<UpdateProfile>

    /**
     * type comes first and has no default, so callers name the action explicitly. The Call can be
     * run synchronously with execute.
     */
    @FormUrlEncoded
    @POST(".")
    fun sendCrashReport(@Query("type") type: String,
                        @Field("token") token: String,
                        @Field("crash") crash: String): Call<CrashReport>

    /**
     * The Firebase token is sent together with the app token and returned as a Call.
     */
    @FormUrlEncoded
    @POST(".")
    fun sendTokenFireBase(@Field("token") token: String,
                          @Field("firebaseToken") firebaseToken: String,
                          @Query("type") type: String? = "firebase-token"): Call<SendTokenFireBase>

}
