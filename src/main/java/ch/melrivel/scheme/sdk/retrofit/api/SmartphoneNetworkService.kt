package ch.melrivel.scheme.sdk.retrofit.api

import ch.melrivel.scheme.sdk.retrofit.model.AccountSummaryResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.CancelUofRegistrationStatusResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.ChallengesOverviewResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.CombinedPaymentWithUofCancellationRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.ConfirmPaymentResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.ConfirmPaymentWithBnplRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.ConfirmPaymentWithBnplResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.ConfirmPaymentWithUofResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.CreateOrUpdateObneVanRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.CreatePairingRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.CreatePairingResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.FindMessageContentsViaCmsRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.FindMelrivelMoreFavoriteItemsResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.FindMelrivelMoreItemsResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.GetBadgesResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.GetBnplPreferencesResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.GetChallengeResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.JsonNodeInfo
import ch.melrivel.scheme.sdk.retrofit.model.ListGiftWrappingItemInfo
import ch.melrivel.scheme.sdk.retrofit.model.ListJalleriaMessageDataFromSASInfo
import ch.melrivel.scheme.sdk.retrofit.model.ListMarketplaceMessageDataFromSASInfo
import ch.melrivel.scheme.sdk.retrofit.model.ListWalletMessageDataFromSASInfo
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyChangeRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyInformationListResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.MerchantInformationResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.MerchantLoyaltyResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.MobileConfigResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.MobileDeviceCharacteristicsInfo
import ch.melrivel.scheme.sdk.retrofit.model.NotificationSettingsResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.OrderDetailResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.OrderMerchantResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.OrderOverviewResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PAcceptRequestMoneyRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PAcceptRequestMoneyResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PGroupRequestMoneyRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PGroupRequestMoneyResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PRequestMoneyRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PRequestMoneyResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PSendMoneyRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PSendMoneyResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PSettingsResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PUpdateStatusRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PUpdateStatusResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.PastChallengesResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.PaymentCancellationRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.PaymentConfirmationInfo
import ch.melrivel.scheme.sdk.retrofit.model.PaymentConfirmationWithAdditionalAuthenticationInfo
import ch.melrivel.scheme.sdk.retrofit.model.PaymentInformationResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.PaymentWithUofConfirmationAndAdditionalAuthenticationInfo
import ch.melrivel.scheme.sdk.retrofit.model.PaymentWithUofConfirmationInfo
import ch.melrivel.scheme.sdk.retrofit.model.QrCodeProcessingRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.QrCodeProcessingResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.SASMessagesUpdateRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.ServiceInfoResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.ObneVanResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.UofConnectionResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.UofConnectionSearchResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.UofConnectionStatusResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.UofConnectionUpdateRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.UofRegistrationRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.UpdateBnplPreferencesRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.UpdateNotificationSettingsRequestInfo
import java.time.OffsetDateTime
import java.util.UUID
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Service of the Smartphone Service API (SMS)
 */
interface SmartphoneNetworkService {

    /**
     * Notifies the scheme system about a merchant/terminal displaying a QR code to be scanned
     *
     * [POST] /qrCodes
     */
    @POST("smartphone/service/v22/qrCodes")
    suspend fun qrCodeScan(@Body request: QrCodeProcessingRequestInfo): Response<QrCodeProcessingResponseInfo>

    /**
     * Request for service metadata [GET] /info
     *
     * Requests service metadata.
     */
    @GET("smartphone/service/v22/info")
    suspend fun serviceInfo(): Response<ServiceInfoResponseInfo>

    /**
     * Request for mobile configuration [POST] /mobile/config
     *
     * Requests the mobile configuration for the given device characteristics.
     */
    @POST("smartphone/service/v22/mobile/config")
    suspend fun getMobileConfig(@Body mobileDeviceCharacteristicsInfo: MobileDeviceCharacteristicsInfo): Response<MobileConfigResponseInfo>

    /**
     * Creates a pairing request [POST] /pairings
     */
    @POST("smartphone/service/v22/pairings")
    suspend fun createPairing(@Body createPairingRequestInfo: CreatePairingRequestInfo): Response<CreatePairingResponseInfo>

    /**
     * Resynchronize payment information [GET] /payments/resynchronisations
     */
    @GET("smartphone/service/v22/payments/resynchronisations")
    suspend fun resynchronizePayment(): Response<PaymentInformationResponseInfo>

    /**
     * Cancel payment [POST] /payments/cancellations
     */
    @POST("smartphone/service/v22/payments/cancellations")
    suspend fun cancelOrder(@Body paymentCancellationRequestInfo: PaymentCancellationRequestInfo): Response<Unit>

    /**
     * [POST] /payments/confirmations
     *
     * Confirms a previously initiated payment.
     */
    @POST("smartphone/service/v22/payments/confirmations")
    suspend fun confirmPayment(@Body paymentConfirmationInfo: PaymentConfirmationInfo): Response<ConfirmPaymentResponseInfo>

    /**
     * [POST] /payments/confirmWithAdditionalIssuerAuthentication
     *
     * Confirms payment initiation after additional issuer authentication.
     */
    @POST("smartphone/service/v22/payments/confirmWithAdditionalIssuerAuthentication")
    suspend fun confirmWithAdditionalIssuerAuthentication(@Body paymentConfirmationWithAdditionalAuthenticationInfo: PaymentConfirmationWithAdditionalAuthenticationInfo): Response<ConfirmPaymentResponseInfo>

    /**
     * [POST] /payments/cancelWithUof
     *
     * Cancels combined payment uof registration and the initiated payment.
     */
    @POST("smartphone/service/v22/payments/cancelWithUof")
    suspend fun cancelWithUof(@Body combinedPaymentWithUofCancellationRequestInfo: CombinedPaymentWithUofCancellationRequestInfo): Response<CancelUofRegistrationStatusResponseInfo>

    /**
     * [POST] /payments/confirmWithUof
     *
     * Confirms combined payment initiation and uof registration.
     */
    @POST("smartphone/service/v22/payments/confirmWithUof")
    suspend fun confirmWithUof(@Body paymentWithUofConfirmationInfo: PaymentWithUofConfirmationInfo): Response<ConfirmPaymentWithUofResponseInfo>

    /**
     * [POST] /payments/confirmWithUofAndAdditionalAuthentication
     *
     * Confirms combined payment initiation and uof registration after additional authentication.
     */
    @POST("smartphone/service/v22/payments/confirmWithUofAndAdditionalAuthentication")
    suspend fun confirmWithUofAndAdditionalAuthentication(@Body paymentWithUofConfirmationAndAdditionalAuthenticationInfo: PaymentWithUofConfirmationAndAdditionalAuthenticationInfo): Response<ConfirmPaymentWithUofResponseInfo>


    /**
     * [GET] /merchants (profileUuid, major, minor)
     *
     * Fetch merchant data for beacon identifiers
     */
    @GET("smartphone/service/v22/merchants")
    suspend fun findMerchantInfo(
            @Query("profileUuid") profileUuid: UUID,
            @Query("major") major: Int,
            @Query("minor") minor: Int
    ): Response<MerchantInformationResponseInfo>

    /**
     * [GET] /orders
     * Returns a list of orders for one user.
     */
    @GET("smartphone/service/v22/orders")
    suspend fun orderList(
            @Query("since") since: OffsetDateTime,
            @Query("limit") limit: Int?,
            @Query("pageToken") pageToken: String
    ): Response<OrderOverviewResponseInfo>

    /**
     * [GET] /orders/{orderUuid}
     * Returns the details of one order.
     */
    @GET("smartphone/service/v22/orders/{orderUuid}")
    suspend fun orderDetails(
            @Path("orderUuid") orderUuid: UUID
    ): Response<OrderDetailResponseInfo>

    /**
     * [GET] /privateCustomers/giftWrappings
     * Returns the list of gift wrappings.
     */
    @GET("smartphone/service/v22/privateCustomers/giftWrappings")
    suspend fun findGiftWrappings(): Response<ListGiftWrappingItemInfo>

    /**
     * [PUT]
     *
     * Creates or updates the user's ID.
     */
    @PUT("smartphone/service/twintidservice/v1/obnevan")
    suspend fun createOrUpdateObneVan(@Body createObneVanRequest: CreateOrUpdateObneVanRequestInfo): Response<Unit>

    /**
     * [GET]
     *
     * Returns the user's ID.
     */
    @GET("smartphone/service/twintidservice/v1/obnevan")
    suspend fun getObneVan(): Response<ObneVanResponseInfo>

    /**
     * [DELETE]
     *
     * Deletes the user's ID.
     */
    @DELETE("smartphone/service/twintidservice/v1/obnevan")
    suspend fun deleteObneVan(): Response<Unit>

    /**
     * [GET] /import
     *
     * Imports the user's ID.
     */
    @GET("smartphone/service/twintidservice/v1/import")
    suspend fun importObneVan(): Response<ObneVanResponseInfo>

    /**
     * [GET] /payments/{orderUuid}
     *
     * Return payment information for an order
     */
    @GET("smartphone/service/v22/payments/{orderUuid}")
    suspend fun findInitiatePaymentInfo(
            @Path("orderUuid") orderUuid: UUID,
    ): Response<PaymentInformationResponseInfo>

    /**
     * [GET] /loyalties
     *
     * Get the list of loyalties
     */
    @GET("smartphone/service/v22/loyalties")
    suspend fun findLoyalties(): Response<LoyaltyInformationListResponseInfo>

    /**
     * [GET] /privateCustomers/loyalties
     *
     * Get loyalty subscriptions for user
     */
    @GET("smartphone/service/v22/privateCustomers/loyalties")
    suspend fun findLoyaltySubscriptions(): Response<LoyaltyInformationListResponseInfo>

    /**
     * [POST] /privateCustomers/loyalties/program/{programUuid}
     *
     * Create loyalty program subscription for user
     */
    @POST("smartphone/service/v22/privateCustomers/loyalties/program/{programUuid}")
    suspend fun saveLoyaltySubscription(
            @Path("programUuid") newProgramUuid: UUID,
            @Body loyaltyRequest: LoyaltyRequestInfo
    ): Response<MerchantLoyaltyResponseInfo>

    /**
     * [PUT] /privateCustomers/loyalties/program/{programUuid}
     *
     * Update loyalty program subscription for user.
     */
    @PUT("smartphone/service/v22/privateCustomers/loyalties/program/{programUuid}")
    suspend fun updateLoyaltySubscription(
            @Path("programUuid") existingProgramUuid: UUID,
            @Body loyaltyRequest: LoyaltyChangeRequestInfo
    ): Response<MerchantLoyaltyResponseInfo>

    /**
     * [DELETE] /privateCustomers/loyalties/program/{programUuid}
     *
     * Delete loyalty program subscription for user.
     */
    @DELETE("smartphone/service/v22/privateCustomers/loyalties/program/{programUuid}")
    suspend fun deleteLoyaltySubscription(
            @Path("programUuid") currentProgramUuid: UUID,
    ): Response<Unit>

    /**
     * [GET] /privateCustomers/notificationSettings
     *
     * Get notification settings for user
     */
    @GET("smartphone/service/v22/privateCustomers/notificationSettings")
    suspend fun notificationSettings(): Response<NotificationSettingsResponseInfo>

    /**
     * [PUT] /privateCustomers/notificationSettings
     *
     * Update notification settings for user.
     */
    @PUT("smartphone/service/v22/privateCustomers/notificationSettings")
    suspend fun updateNotificationSettings(
            @Body notificationSettingsRequest: UpdateNotificationSettingsRequestInfo
    ): Response<NotificationSettingsResponseInfo>

    /**
     * [GET] /p2p/p2pSettings p2pSettings()
     *
     * Get p2p settings for user
     */
    @GET("smartphone/service/v22/p2p/p2pSettings")
    suspend fun getP2PSettings(): Response<P2PSettingsResponseInfo>

    /**
     * [PUT] /p2p/p2pSettings p2pSettings((isP2PEnabled, isDefaultReceivingAccount))
     *
     * Update p2p settings for user
     */
    @PUT("smartphone/service/v22/p2p/p2pSettings")
    suspend fun setP2PSettings(
            @Query(value = "isP2PEnabled") isP2PEnabled: Boolean?,
            @Query(value = "isDefaultReceivingAccount") isDefaultReceivingAccount: Boolean?
    ): Response<P2PSettingsResponseInfo>

    /**
     * [GET] /accountSummary account summary()
     *
     * Return information for account summary
     */
    @GET("smartphone/service/v22/accountSummary")
    suspend fun getAccountSummary(): Response<AccountSummaryResponseInfo>

    /**
     * [POST] /orders/p2p/send
     *
     * Use this method to send money to another contact
     */
    @POST("smartphone/service/v22/orders/p2p/send")
    suspend fun sendMoneyP2P(@Body p2pSendMoneyRequest: P2PSendMoneyRequestInfo): Response<P2PSendMoneyResponseInfo>

    /**
     * [POST] /orders/p2p/requests
     *
     * Use this method to request money from another user
     */
    @POST("smartphone/service/v22/orders/p2p/requests")
    suspend fun requestMoneyP2P(@Body p2pRequestMoneyRequest: P2PRequestMoneyRequestInfo): Response<P2PRequestMoneyResponseInfo>

    /**
     * [POST] /orders/p2p/groupRequests
     *
     * Use this method to request money from multiple users
     */
    @POST("smartphone/service/v22/orders/p2p/groupRequests")
    suspend fun requestMoneyGroupP2P(@Body p2PGroupRequestMoneyRequest: P2PGroupRequestMoneyRequestInfo): Response<P2PGroupRequestMoneyResponseInfo>

    /**
     * [PUT] /orders/{orderUuid}/p2p/accept
     *
     * Use this method to accept a money request
     */
    @PUT("smartphone/service/v22/orders/{orderUuid}/p2p/accept")
    suspend fun acceptMoneyP2P(
            @Path("orderUuid") orderUuid: UUID,
            @Body p2pAcceptRequestMoneyRequest: P2PAcceptRequestMoneyRequestInfo
    ): Response<P2PAcceptRequestMoneyResponseInfo>


    /**
     * [PUT] /orders/{orderUuid}/p2p/status
     *
     * Use this method to update status of a p2p order
     */
    @PUT("smartphone/service/v22/orders/{orderUuid}/p2p/status")
    suspend fun updateP2PStatus(
            @Path("orderUuid") orderUuid: UUID,
            @Body p2PUpdateStatusRequestInfo: P2PUpdateStatusRequestInfo
    ): Response<P2PUpdateStatusResponseInfo>

    /**
     * [GET] /orders/merchant_data/{orderUuid}
     *
     * Return merchant data for order
     */
    @GET("smartphone/service/v22/orders/merchant_data/{orderUuid}")
    suspend fun getOrderMerchant(
            @Path("orderUuid") orderUuid: UUID
    ): Response<OrderMerchantResponseInfo>

    /**
     * [GET] /privateCustomers/bnplPreferences
     *
     * Return bnpl preference for user
     */
    @GET("smartphone/service/v22/privateCustomers/bnplPreferences")
    suspend fun getBnplPreferences(): Response<GetBnplPreferencesResponseInfo>

    /**
     * [PUT] /privateCustomers/bnplPreferences
     *
     * Update bnpl preference for user
     */
    @PUT("smartphone/service/v22/privateCustomers/bnplPreferences")
    suspend fun updateBnplPreferences(@Body bnplPreferences: UpdateBnplPreferencesRequestInfo): Response<Unit>

    /**
     * [POST] /payments/confirmWithBnpl
     *
     * Confirm payment with bnpl
     */
    @POST("smartphone/service/v22/payments/confirmWithBnpl")
    suspend fun confirmPaymentWithBnpl(@Body confirmPaymentWithBnplRequestInfo: ConfirmPaymentWithBnplRequestInfo): Response<ConfirmPaymentWithBnplResponseInfo>

    /**
     * [GET] /orders/{orderUuid}/document/content
     *
     * Fetch the document content of an order
     */
    @GET("smartphone/service/v22/orders/{orderUuid}/document/content")
    suspend fun findOrderDocumentContent(
            @Path("orderUuid") orderUuid: UUID,
    ): Response<ResponseBody>


    /**
     * [GET] items
     *
     * Use this method to get the list of items; the header carries the known ETag
     */
    @GET("smartphone/service/v22/privateCustomers/twintmore/items")
    suspend fun findMelrivelMoreItems(
            @Header("If-None-Match") ifNullMatch: String
    ): Response<FindMelrivelMoreItemsResponseInfo>


    /**
     * [GET] favoriteItems
     *
     * Use this method to get the list of favorite items
     */
    @GET("smartphone/service/v22/privateCustomers/twintmore/favoriteItems")
    suspend fun findMelrivelMoreFavoriteItems(
            @Header("If-None-Match") ifNullMatch: String
    ): Response<FindMelrivelMoreFavoriteItemsResponseInfo>

    /**
     * [GET] /PastChallenges
     *
     * Use this method to get the list of past Challenges
     */
    @GET("smartphone/service/v22/privateCustomers/messages/challenges/past")
    suspend fun getPastChallenges(
        @Query(value = "pageNumber") pageNumber: Int,
        @Query(value = "numberOfChallenges") numberOfChallenges: Int
    ): Response<PastChallengesResponseInfo>

    /**
     * [GET] /Badges
     *
     * Use this method to get the list of user's Badges
     */
    @GET("smartphone/service/v22/privateCustomers/messages/badges")
    suspend fun getBadges(
        @Query(value = "pageNumber") pageNumber: Int,
        @Query(value = "numberOfBadges") numberOfBadges: Int
    ): Response<GetBadgesResponseInfo>

    /**
     * [GET] /Challenge
     *
     * Use this method to get one of the user's Challenges
     */
    @GET("smartphone/service/v22/privateCustomers/messages/challenge/{messageId}")
    suspend fun getChallenge(
        @Path("messageId") messageId: String
    ): Response<GetChallengeResponseInfo>

    /**
     * [GET] /ChallengesOverview
     *
     * Use this endpoint to get the List of user's Badges & Challenges
     */
    @GET("smartphone/service/v22/privateCustomers/messages/challenges/overview")
    suspend fun getChallengesOverview(
        @Query(value = "numberOfPastChallenges") numberOfPastChallenges: Int,
        @Query(value = "numberOfBadges") numberOfBadges: Int
    ): Response<ChallengesOverviewResponseInfo>

    /**
     * [POST] /findMessageContent
     *
     * Use this endpoint to get the contents of user's messages
     */
    @POST("smartphone/service/v22/privateCustomers/messages/content/search")
    suspend fun findMessageContentsViaCms(
        @Body findMessageContentsViaCMSRequestInfo: FindMessageContentsViaCmsRequestInfo
    ): Response<JsonNodeInfo>

    /**
     * [GET] /wallet messages
     *
     * Use this method to get the list of wallet messages
     */
    @GET("smartphone/service/v22/privateCustomers/messages/wallet")
    suspend fun findWalletMessageViaSAS(): Response<ListWalletMessageDataFromSASInfo>

    /**
     * [GET] /marketplace messages
     *
     * Use this method to get the list of marketplace messages
     */
    @GET("smartphone/service/v22/privateCustomers/messages/marketplace")
    suspend fun findMarketplaceMessagesViaSAS(
        @Query(value = "isOptin") isOptin: Boolean,
        @Query(value = "latitude") latitude: Double?,
        @Query(value = "longitude") longitude: Double?,
    ): Response<ListMarketplaceMessageDataFromSASInfo>

    /**
     * [GET] /jalleria messages
     *
     * Use this method to get the list of jalleria messages
     */
    @GET("smartphone/service/v22/privateCustomers/messages/homestream")
    suspend fun findJalleriaMessagesViaSAS(
        @Query(value = "isOptin") isOptin: Boolean,
        @Query(value = "isBle") isBle: Boolean,
        @Query(value = "isPush") isPush: Boolean,
        @Query(value = "isLocation") isLocation: Boolean,
        @Query(value = "latitude") latitude: Double?,
        @Query(value = "longitude") longitude: Double?,
        @Query(value = "balance") balance: Double?,
    ): Response<ListJalleriaMessageDataFromSASInfo>


    /**
     * [PUT] /messages
     *
     * Use this method to update the statuses of messages
     */
    @PUT("smartphone/service/v22/privateCustomers/messages/statuses")
    suspend fun updateMessageStatusesViaSAS(
        @Body sasMessagesUpdateRequestInfo: SASMessagesUpdateRequestInfo,
    ): Response<Unit>

    /**
     * [GET] /uof/connections [PUT] /uof/connections
     *
     * Find and update UOF connections of the customer.
     */

    @GET("smartphone/service/v22/uof/connections")
    suspend fun findUofConnections(): Response<UofConnectionSearchResponseInfo>

    /**
     * Replaces the settings of the single UOF connection named by connectionUuid, which fills the
     * {connectionUuid} path segment. The response body is Unit, so callers learn the outcome only
     * from Response.isSuccessful and the HTTP status code; no updated connection is returned, and
     * a caller that needs the new state must call findUofConnections again afterwards. Because
     * this is a PUT on one identified resource, sending the same body twice targets the same
     * connection rather than creating a second one. A null connectionUuid cannot reach this call,
     * since the parameter type is non-null UUID and Retrofit formats it with toString into the
     * standard hyphenated form.
     */
    @PUT("smartphone/service/v22/uof/connections/{connectionUuid}")
    suspend fun updateUofConnections(
        @Path("connectionUuid") connectionUuid: UUID,
        @Body updateUofConnectionRequest: UofConnectionUpdateRequestInfo
    ): Response<Unit>

    /**
     * Cancels an existing UOF connection by PUT on its cancellations sub-resource, so the request
     * carries no body at all; the connection is identified only by the path. Unlike
     * updateUofConnections, this call returns a UofConnectionStatusResponseInfo, so the caller can
     * read the resulting status of the connection from the body when the response succeeds.
     * Retrofit does not throw on HTTP error codes when the return type is Response, so a failed
     * cancellation shows up as a non-successful Response with a null body, and callers must check
     * isSuccessful before reading body().
     */
    @PUT("smartphone/service/v22/uof/connections/{connectionUuid}/cancellations")
    suspend fun cancelUofConnection(@Path(value = "connectionUuid") connectionUuid: UUID): Response<UofConnectionStatusResponseInfo>

    /**
     * Creates a standalone UOF registration with a POST, unlike confirmWithUof and
     * confirmWithUofAndAdditionalAuthentication, which register UOF together with confirming a
     * payment. POST is not idempotent, so retrying after a timeout may create a second
     * registration unless the server deduplicates using data in UofRegistrationRequestInfo. The
     * successful body is a UofConnectionResponseInfo describing the connection that was set up.
     */
    @POST("smartphone/service/v22/uof/registrations")
    suspend fun createUofRegistration(@Body uofRegistrationRequest: UofRegistrationRequestInfo): Response<UofConnectionResponseInfo>

    /**
     * Cancels a pending UOF registration, keyed by the orderUuid of its order rather than by a
     * connection UUID, because a registration may not yet have a connection of its own. It returns
     * the same CancelUofRegistrationStatusResponseInfo type as cancelWithUof, so both cancellation
     * paths can be handled by the same result logic; cancelWithUof additionally cancels the
     * initiated payment, while this call targets only the registration. The request has no body,
     * and the orderUuid passed here must be the one under which the registration was created.
     */
    @PUT("smartphone/service/v22/uof/registrations/{orderUuid}/cancellations")
    suspend fun cancelUofRegistration(@Path(value = "orderUuid") orderUuid: UUID): Response<CancelUofRegistrationStatusResponseInfo>
}
