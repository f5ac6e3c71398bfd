/*
 * checks how ApiEntityData is written by the shared ObjMapper: property names come out in
 * snake_case, the nested License is included, and null fields are dropped.
 */
package company.tap.commondependencies.ApiModels;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;

import company.tap.commondependencies.Helpers.ObjMapper;

import org.junit.jupiter.api.Test;

class ApiEntityDataTest {

    @Test
    void writesSnakeCaseNamesAndLeavesNullsOut() throws Exception {
        ApiEntityData entity = ApiEntityData.builder().legalName("Tap").billingAddress(new ApiAddress())
                .license(ApiEntityData.License.builder().expiryDate("2030-01-01").build()).build();
        ObjectMapper mapper = ObjMapper.getInstance();
        // comparing parsed trees ignores key order and spacing; the empty ApiAddress must still
        // appear as {} rather than be left out
        assertEquals(mapper.readTree("{\"legal_name\":\"Tap\",\"license\":{\"expiry_date\":\"2030-01-01\"},\"billing_address\":{}}"),
                mapper.readTree(mapper.writeValueAsString(entity)));
    }
}
